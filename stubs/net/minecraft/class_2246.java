// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    /**
     * These fields hold states; Minecraft's Blocks holds Block objects.
     */
    public static final class_2680 field_10124 = new class_2680("air", false), field_10340 = new class_2680("stone", false),
            field_10398 = new class_2680("end_portal_frame", false), field_10027 = new class_2680("end_portal", false),
            field_10260 = new class_2680("spawner", false);
}
