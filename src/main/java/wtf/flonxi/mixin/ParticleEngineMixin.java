/*
 * Hooks the start of the target class's method_3046 so that, for a block state passing two checks
 * and with a non-empty shape, it spawns crystal particles instead of letting the original code
 * run. The handler builds one ShardProfile, one sprite and one random source, then calls
 * spawnBoxShards once for each box of the shape. That helper places shards, chance-based sparks
 * and glimmers, and hands each one to the shadowed method_3058. The lerp and randomSigned helpers
 * turn random draws into positions and offsets.
 */
package wtf.flonxi.mixin;

import net.minecraft.class_1058;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import wtf.flonxi.client.CrystalGlimmerParticle;
import wtf.flonxi.client.CrystalShardParticle;
import wtf.flonxi.client.CrystalSparkParticle;
import wtf.flonxi.client.ShardProfile;

@Mixin(class_702.class)
public abstract class ParticleEngineMixin {
    /**
     * Field of the target class that is passed to the shape lookup, the profile and every
     * particle, and that supplies the random source.
     */
    @Shadow
    protected class_638 field_3834;

    @Shadow
    public abstract void method_3058(class_703 particle);

    // Replaces the vanilla block-break particles with shard, spark and glimmer particles for each box of the block's shape.
    @Inject(method = "method_3046", at = @At("HEAD"), cancellable = true)
    private void crystalshatter$replaceBlockBreakParticles(class_2338 pos, class_2680 state, CallbackInfo info) {
        // If method_26215() is true or method_45475() is false, the handler returns without
        // cancelling, so the original method runs as usual.
        if (state.method_26215() || !state.method_45475()) {
            return;
        }

        class_265 shape = state.method_26218(this.field_3834, pos);
        // A shape for which method_1110() is true also leaves the original code to run.
        if (shape.method_1110()) {
            return;
        }

        ShardProfile profile = ShardProfile.forBlock(state, this.field_3834, pos);
        class_1058 sprite = class_310.method_1551().method_1541().method_3351().method_3339(state);
        class_5819 random = this.field_3834.field_9229;

        for (class_238 box : shape.method_1090()) {
            this.spawnBoxShards(pos, box, profile, sprite, random);
        }

        // Cancelling comes only after every box has been spawned, so the original particles are
        // suppressed only when replacements were made.
        info.cancel();
    }

    private void spawnBoxShards(class_2338 pos, class_238 box, ShardProfile profile, class_1058 sprite, class_5819 random) {
        // Scales the profile's count by the box's method_995() value, floored at 0.18, with at
        // least six shards: a count of 40 and a value of 0.1 give round(7.2) = 7, and a value of
        // 1.0 gives 40.
        int count = Math.max(6, Math.round(profile.count() * (float) Math.max(0.18D, box.method_995())));
        double centerX = pos.method_10263() + box.field_1323 + box.method_17939() * 0.5D;
        double centerY = pos.method_10264() + box.field_1322 + box.method_17940() * 0.5D;
        double centerZ = pos.method_10260() + box.field_1321 + box.method_17941() * 0.5D;
        // Speed over mass scales how hard each shard moves away from the box centre; a speed of
        // 0.3 and a mass of 2 give 0.15.
        double impulse = profile.speed() / profile.mass();

        for (int index = 0; index < count; index++) {
            double x = pos.method_10263() + lerp(random.method_43058(), box.field_1323, box.field_1320);
            double y = pos.method_10264() + lerp(random.method_43058(), box.field_1322, box.field_1325);
            double z = pos.method_10260() + lerp(random.method_43058(), box.field_1321, box.field_1324);
            double angle = random.method_43058() * Math.PI * 2.0D;
            double swirl = 0.035D + random.method_43058() * 0.055D;
            double velocityX = (x - centerX) * impulse + Math.cos(angle) * swirl + randomSigned(random, 0.028D);
            // Taking the absolute offset gives a point below the centre the same upward push as
            // one equally far above it, on top of a base lift of 0.070.
            double velocityY = Math.abs(y - centerY) * impulse + 0.070D + random.method_43058() * 0.115D;
            double velocityZ = (z - centerZ) * impulse + Math.sin(angle) * swirl + randomSigned(random, 0.028D);

            this.method_3058(new CrystalShardParticle(this.field_3834, x, y, z, velocityX, velocityY, velocityZ, profile, sprite, random));
            // A shard throws a spark from its own point with the profile's chance.
            if (random.method_43057() < profile.sparkleChance()) {
                this.method_3058(new CrystalSparkParticle(this.field_3834, x, y, z, velocityX, velocityY, velocityZ, profile, sprite, random));
            }
        }

        // Glimmers number a third of the shard count but never fewer than four: 7 shards give 4
        // glimmers, and 40 give 13.
        int glimmerCount = Math.max(4, count / 3);
        for (int index = 0; index < glimmerCount; index++) {
            // Glimmers sit within 0.42 of each box extent on either side of the centre, rather
            // than at points spread across the box by lerp.
            double x = centerX + randomSigned(random, box.method_17939() * 0.42D);
            double y = centerY + randomSigned(random, box.method_17940() * 0.42D);
            double z = centerZ + randomSigned(random, box.method_17941() * 0.42D);
            double velocityX = randomSigned(random, 0.050D);
            double velocityY = 0.035D + random.method_43058() * 0.085D;
            double velocityZ = randomSigned(random, 0.050D);

            this.method_3058(new CrystalGlimmerParticle(this.field_3834, x, y, z, velocityX, velocityY, velocityZ, profile, sprite, random));
        }
    }

    private static double lerp(double delta, double start, double end) {
        // A delta of 0 gives start and 1 gives end; a delta of 0.25 between 0.0 and 0.5 gives
        // 0.125.
        return start + (end - start) * delta;
    }

    private static double randomSigned(class_5819 random, double scale) {
        // Maps a draw to a signed offset around zero: a draw of 0.75 with scale 0.028 gives 0.014,
        // and a draw of 0.5 gives 0.
        return (random.method_43058() - 0.5D) * 2.0D * scale;
    }
}
