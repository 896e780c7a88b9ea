// Stand-in for the game, shared with the tests: a villager brain and a recipe manager.
package example;

import java.util.*;
import net.minecraft.*;

/**
 * Builds a small villager brain and runs it for three ticks, collecting the shared log after each
 * tick, and builds a recipe manager holding one four-recipe map under two recipe types, collecting
 * the results of its lookup methods as strings; main loads the mod before either runs, then prints
 * both.
 */
public class Example {
    public static final List<String> log = new ArrayList<>();

    // The mod loads before any game class, so each is mixed in
    public static void main(String[] args) {
        net.fabricmc.loader.ModLoader.load();
        villager().forEach(System.out::println);
        recipes().forEach(System.out::println);
    }

    public static class Sensor extends class_4148<class_1309> {
        public void method_19100(class_3218 world, class_1309 entity) { log.add("sensor at " + world.method_8510()); }
    }

    public static class Task extends class_4097<class_1309> {
        public boolean method_18922(class_3218 world, class_1309 entity, long time) { log.add("start at " + time); return super.method_18922(world, entity, time); }
        public void method_18923(class_3218 world, class_1309 entity, long time) { log.add("tick at " + time); }
    }

    record Recipe(String result, class_1263 input) implements class_1860<class_1263> {
        public boolean method_8115(class_1263 inventory, class_1937 world) { return inventory == input; }
        public class_1799 method_8110(class_5455 registries) { return new class_1799(result); }
    }

    static class_8786<Recipe> entry(String id, String result, class_1263 input) { return new class_8786<>(new class_2960(id), new Recipe(result, input)); }

    static Map<class_2960, class_8786<?>> byId(class_8786<?>... entries) {
        Map<class_2960, class_8786<?>> map = new LinkedHashMap<>();
        for (class_8786<?> entry : entries) map.put(entry.comp_1932(), entry);
        return map;
    }

    // What ran on each of three ticks of a villager brain
    public static List<String> villager() {
        log.clear();
        var world = new class_3218();
        var work = new class_4168();
        var brain = new class_4095<>(List.of(new Sensor(), new Sensor()), new HashMap<>(Map.of(new class_4140<>(), Optional.of(new class_4831<>(1) { public void method_24913() { log.add("memory"); super.method_24913(); } }), new class_4140<>(), Optional.empty())),
                Map.of(work, Set.of(new Task()), new class_4168(), Set.of(new Task())), Set.of(work));
        var ticks = new ArrayList<String>();
        for (world.time = 0; world.time < 3; world.time++) {
            brain.method_19542(world, null);
            ticks.add("tick " + world.time + ": " + log);
            log.clear();
        }
        return ticks;
    }

    // Each recipe method's results, one recipe map under two types
    public static List<String> recipes() {
        var world = new class_3218();
        class_1263 wood = new class_1263() {}, stone = new class_1263() {};
        class_3956<Recipe> crafting = new class_3956<>() {}, smelting = new class_3956<>() {};
        var recipes = byId(entry("torch", "block.torch", null), entry("oak", "block.planks", wood), entry("stick", "item.stick", wood), entry("birch", "block.planks", wood));
        var manager = new class_1863(Map.of(crafting, recipes, smelting, recipes));
        var streamless = (com.github.brasabex.potatoptimize.utils.interfaces.StreamlessRecipeManagerInterface) manager;
        manager.method_30027(crafting).clear();
        return List.of("listAllOfType: " + manager.method_30027(crafting) + ", unknown type: " + manager.method_30027(new class_3956<>() {}),
                "values: " + streamless.values() + ", keys: " + streamless.keys(),
                "getFirstMatch: " + manager.method_8132(crafting, wood, world) + ", none: " + manager.method_8132(smelting, stone, world),
                "getFirstMatch with id: " + manager.method_42299(crafting, wood, world, null) + ", none: " + manager.method_42299(smelting, stone, world, null),
                "getAllMatches: " + manager.method_17877(crafting, wood, world));
    }
}
