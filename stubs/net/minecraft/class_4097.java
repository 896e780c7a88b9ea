// Stand-in for MultiTickTask.
package net.minecraft;

public class class_4097<E extends class_1309> implements class_7893<E> {
    public enum class_4098 { field_18337, field_18338 }
    private class_4098 status = class_4098.field_18337;
    public class_4098 method_18921() { return status; }
    /**
     * Always starts and returns true, without the game's start checks.
     */
    public boolean method_18922(class_3218 world, E entity, long time) { status = class_4098.field_18338; return true; }
    public void method_18923(class_3218 world, E entity, long time) {}
    public void method_18925(class_3218 world, E entity, long time) { status = class_4098.field_18337; }
}
