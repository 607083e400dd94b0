/*
 * Provides the data generation entrypoint; its callback is empty, so it adds no providers and
 * generates no data.
 */
package net.cyleno.glowing_friends;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class GlowingFriendsDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
    }
}
