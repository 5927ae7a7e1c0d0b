// Stand-in for Minecraft's EndPortalFrameBlock: its eye property.
package net.minecraft;

public class class_2333 {
    public static final String field_10958 = "eye";
}
