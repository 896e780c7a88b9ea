/*
 * Hands the brain's per-tick work to one WorkloadDistributor per mixed-in instance instead of
 * running it in place. Sensor ticks inside tickSensors, the per-entry work over field_18322,
 * starting tasks for entries of field_18324, and updating tasks from method_27074 are each wrapped
 * as lambdas and passed to addTask. The distributor's own tick is called at the end of every tick.
 * Each lambda captures world, entity and a time read when it was created, so if it runs later it
 * still uses that earlier time.
 */
package com.github.brasabex.potatoptimize.mixin.entity.villager_task;

import com.github.brasabex.potatoptimize.utils.ai.WorkloadDistributor;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4095;
import net.minecraft.class_4097;
import net.minecraft.class_4140;
import net.minecraft.class_4148;
import net.minecraft.class_4168;
import net.minecraft.class_4831;
import net.minecraft.class_7893;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4095.class)
public abstract class VillagerTasksMixin<E extends class_1309> {

    @Shadow @Final private Map<class_4140<?>, Optional<? extends class_4831<?>>> field_18322;
    @Shadow @Final private Map<Integer, Map<class_4168, Set<class_7893<? super E>>>> field_18324;
    @Shadow @Final private Set<class_4168> field_18328;

    @Shadow public abstract <U> void method_18875(class_4140<U> memoryType);

    @Shadow @Deprecated public abstract List<class_7893<? super E>> method_27074();


    /**
     * A field initializer in a mixin runs for every instance, so each brain gets its own
     * distributor rather than sharing one.
     */
    private final WorkloadDistributor workloadDistribution = new WorkloadDistributor(20000L, 500L, 10000L);


    @Inject(method = "tick", at = @At("TAIL"))
    private void injectTick(class_3218 world, E entity, CallbackInfo ci) {
        // Injected at TAIL, so the distributor ticks after the rest of the tick body, including
        // any addTask calls made there.
        this.workloadDistribution.tick();
    }

    @Redirect(method = "tickSensors", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/ai/brain/sensor/Sensor;tick(Lnet/minecraft/server/world/ServerWorld;Lnet/minecraft/entity/LivingEntity;)V"))
    private void redirectSensorTicking(class_4148<? super E> instance, class_3218 world, E entity) {
        // Replaces each Sensor.tick call in tickSensors. The sensor, world and entity are
        // captured, so the sensor runs when the distributor runs the lambda, not at the original
        // call site.
        workloadDistribution.addTask(() -> instance.method_19100(world, entity));
    }

    // Memory expiry checks are queued on the workload distributor instead of running all at once
    @Overwrite
    private void method_27075() {
        // One lambda per map entry, so N memories add N tasks per call. The Optional is checked
        // when the lambda runs, not when it is added.
        for (Map.Entry<class_4140<?>, Optional<? extends class_4831<?>>> entry : this.field_18322.entrySet()) {
            workloadDistribution.addTask(() -> {
                if (entry.getValue().isPresent()) {
                    class_4831<?> memoryValue = entry.getValue().get();
                    if (memoryValue.method_24634()) {
                        // Even after method_18875 is called for the key, method_24913 still runs
                        // on the held value.
                        this.method_18875(entry.getKey());
                    }

                    memoryValue.method_24913();
                }
            });
        }

    }

    // Starting stopped tasks of the required activities is queued per activity
    @Overwrite
    private void method_18891(class_3218 world, E entity) {
        // Read once, so every lambda from this call shares the same time.
        long time = world.method_8510();
        for (Map<class_4168, Set<class_7893<? super E>>> map : this.field_18324.values()) {
            for (Map.Entry<class_4168, Set<class_7893<? super E>>> entry : map.entrySet()) {
                // One lambda per activity entry of each outer map. Membership in field_18328 is
                // checked when the lambda runs.
                workloadDistribution.addTask(() -> {
                    class_4168 activity = entry.getKey();
                    if (this.field_18328.contains(activity)) {
                        for (class_7893<? super E> task : entry.getValue()) {
                            // Only tasks whose state is field_18337 are started, with the captured
                            // time.
                            if (task.method_18921() == class_4097.class_4098.field_18337) {
                                task.method_18922(world, entity, time);
                            }
                        }
                    }

                });
            }
        }
    }

    // Each running task is ticked through the workload distributor
    @Overwrite
    private void method_19545(class_3218 world, E entity) {
        long time = world.method_8510();
        // The list is fetched once, and each task in it gets its own lambda.
        for (class_7893<? super E> task : this.method_27074()) {
            workloadDistribution.addTask(() -> {
                // Skipped if the task was stopped since it was queued.
                if (task.method_18921() == class_4097.class_4098.field_18338) {
                    task.method_18923(world, entity, time);
                }
            });
        }

    }
}
