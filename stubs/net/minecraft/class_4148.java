// Stand-in for Sensor.
package net.minecraft;

public abstract class class_4148<E extends class_1309> {
    /**
     * Only this method is declared; the game's class also wraps it in a timed tick.
     */
    public abstract void method_19100(class_3218 world, E entity);
}
