// Stand-in for RecipeManager.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.*;

public class class_1863 {
    private Map<class_3956<?>, Map<class_2960, class_8786<?>>> field_9023;
    public class_1863(Map<class_3956<?>, Map<class_2960, class_8786<?>>> recipes) { field_9023 = recipes; }
    private <T extends class_1860<?>> Map<class_2960, class_8786<T>> method_17717(class_3956<T> type) { return (Map) field_9023.getOrDefault(type, Map.of()); }
    public <T extends class_1860<?>> List<class_8786<T>> method_30027(class_3956<T> type) { return List.copyOf(method_17717(type).values()); }
    public <C extends class_1263, T extends class_1860<C>> Optional<class_8786<T>> method_8132(class_3956<T> type, C inventory, class_1937 world) { return method_17717(type).values().stream().filter(r -> r.comp_1933().method_8115(inventory, world)).findFirst(); }
    public <C extends class_1263, T extends class_1860<C>> Optional<Pair<class_2960, class_8786<T>>> method_42299(class_3956<T> type, C inventory, class_1937 world, class_2960 id) { Map<class_2960, class_8786<T>> map = method_17717(type); return map.entrySet().stream().filter(e -> e.getValue().comp_1933().method_8115(inventory, world)).findFirst().map(e -> Pair.of(e.getKey(), e.getValue())); }
    public <C extends class_1263, T extends class_1860<C>> List<class_8786<T>> method_17877(class_3956<T> type, C inventory, class_1937 world) { return method_17717(type).values().stream().filter(r -> r.comp_1933().method_8115(inventory, world)).sorted(Comparator.comparing(r -> r.comp_1933().method_8110(world.method_30349()).method_7922())).toList(); }
}
