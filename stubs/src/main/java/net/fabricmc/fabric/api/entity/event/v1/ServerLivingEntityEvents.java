// Fabric API stand-in: the death event that the host fires
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ServerLivingEntityEvents {
	public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(handlers -> (entity, source, amount) ->
			handlers.stream().allMatch(h -> h.allowDeath(entity, source, amount)));

	public interface AllowDeath { boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount); }
}
