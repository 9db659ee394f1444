// Fabric API stand-in: the sleep events that the host fires
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class EntitySleepEvents {
	public static final Event<AllowSettingSpawn> ALLOW_SETTING_SPAWN =
			new Event<>(handlers -> (player, pos) -> handlers.stream().allMatch(h -> h.allowSettingSpawn(player, pos)));
	/**
	 * Both events share one AllowSleep type here; Fabric API gives each its own interface and
	 * method name.
	 */
	public static final Event<AllowSleep> ALLOW_SLEEP_TIME = new Event<>(EntitySleepEvents::firstResult),
			ALLOW_NEARBY_MONSTERS = new Event<>(EntitySleepEvents::firstResult);

	// The first result other than PASS wins
	private static AllowSleep firstResult(List<AllowSleep> handlers) {
		return (player, pos, vanilla) -> handlers.stream().map(h -> h.allowSleep(player, pos, vanilla))
				.filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811);
	}

	public interface AllowSettingSpawn { boolean allowSettingSpawn(class_3222 player, class_2338 sleepingPos); }
	public interface AllowSleep { class_1269 allowSleep(class_3222 player, class_2338 sleepingPos, boolean vanillaResult); }
}
