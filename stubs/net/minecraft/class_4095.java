// Stand-in for Brain; the mod overwrites the empty methods.
package net.minecraft;

import java.util.*;

public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Optional<? extends class_4831<?>>> field_18322;
    private final Map<Integer, Map<class_4168, Set<class_7893<? super E>>>> field_18324;
    private final Set<class_4168> field_18328;
    private final List<class_4148<? super E>> sensors;
    /**
     * Every task goes under the single priority 0 here, while the game keeps one entry per task
     * priority.
     */
    public class_4095(List<class_4148<? super E>> sensors, Map<class_4140<?>, Optional<? extends class_4831<?>>> memories, Map<class_4168, Set<class_7893<? super E>>> tasks, Set<class_4168> activities) { this.sensors = sensors; field_18322 = memories; field_18324 = Map.of(0, tasks); field_18328 = activities; }
    public void method_19542(class_3218 world, E entity) { method_27075(); method_27073(world, entity); method_18891(world, entity); method_19545(world, entity); }
    private void method_27075() {}
    private void method_27073(class_3218 world, E entity) { for (class_4148<? super E> sensor : sensors) sensor.method_19100(world, entity); }
    private void method_18891(class_3218 world, E entity) {}
    private void method_19545(class_3218 world, E entity) {}
    public <U> void method_18875(class_4140<U> type) { field_18322.put(type, Optional.empty()); }
    public List<class_7893<? super E>> method_27074() { return field_18324.get(0).values().stream().flatMap(Set::stream).filter(t -> t.method_18921() == class_4097.class_4098.field_18338).toList(); }
}
