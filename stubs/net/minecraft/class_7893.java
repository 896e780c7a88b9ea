// Stand-in for Task.
package net.minecraft;

/**
 * Declares fewer methods than the game's interface, which also has a stop method.
 */
public interface class_7893<E extends class_1309> {
    class_4097.class_4098 method_18921();
    boolean method_18922(class_3218 world, E entity, long time);
    void method_18923(class_3218 world, E entity, long time);
}
