// Fabric API stand-in: an event and its handlers
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public class Event<T> {
	private final List<T> handlers = new ArrayList<>();
	private final Function<List<T>, T> invoker;

	public Event(Function<List<T>, T> invoker) { this.invoker = invoker; }
	/**
	 * Handlers have no phases here, unlike Fabric's Event.
	 */
	public void register(T handler) { handlers.add(handler); }
	public T invoker() { return invoker.apply(handlers); }
}
