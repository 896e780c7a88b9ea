// Stand-in for World.
package net.minecraft;

public class class_1937 {
    public long time;
    public long method_8510() { return time; }
    /**
     * Gives null here, where the game's world returns a non-null class_5455.
     */
    public class_5455 method_30349() { return null; }
}
