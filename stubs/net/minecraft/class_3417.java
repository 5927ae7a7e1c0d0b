// Stand-in for Minecraft's SoundEvents; each id is named after its field.
package net.minecraft;

public class class_3417 {
    public static final class_6880<class_3414> field_14564 = new class_6880<>(of("field_14564"));
    public static final class_3414 field_14998 = of("field_14998"), field_15026 = of("field_15026"),
            field_15215 = of("field_15215"), field_14921 = of("field_14921"), field_15053 = of("field_15053"),
            field_14813 = of("field_14813"), field_38068 = of("field_38068"), field_14967 = of("field_14967"),
            field_14713 = of("field_14713"), field_14958 = of("field_14958"), field_14736 = of("field_14736"),
            field_15174 = of("field_15174"), field_15057 = of("field_15057"), field_14615 = of("field_14615"),
            field_14780 = of("field_14780"), field_14871 = of("field_14871"), field_15175 = of("field_15175"),
            field_15200 = of("field_15200"), field_15170 = of("field_15170"), field_14812 = of("field_14812"),
            field_14639 = of("field_14639"), field_14991 = of("field_14991"), field_21076 = of("field_21076");

    /**
     * These are never registered here, while Minecraft's SoundEvents puts each one in the sound
     * registry.
     */
    private static class_3414 of(String field) { return class_3414.method_47908(class_2960.method_60655("minecraft", field)); }
}
