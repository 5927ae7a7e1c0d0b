// Stand-in for Minecraft's EntityType: makes its mob in the given world.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    /**
     * All these types make a plain class_1308; Minecraft's types each make their own entity class.
     */
    public static final class_1299<class_1308> field_6051 = mob(), field_6137 = mob(), field_6046 = mob(),
            field_6079 = mob(), field_6085 = mob(), field_6093 = mob(), field_6115 = mob(), field_6132 = mob(),
            field_6091 = mob(), field_6145 = mob(), field_6077 = mob(), field_6147 = mob(), field_6078 = mob(),
            field_6134 = mob(), field_6059 = mob(), field_6099 = mob(), field_22281 = mob();
    private final Function<class_3218, T> factory;

    public class_1299(Function<class_3218, T> factory) {
        this.factory = factory;
    }

    private static class_1299<class_1308> mob() { return new class_1299<>(class_1308::new); }

    public T method_5883(class_3218 world, class_3730 reason) {
        return factory.apply(world);
    }
}
