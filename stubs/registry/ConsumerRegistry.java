// Stand-in for IAB OMID's ad session registry (OMID is not served): the live sessions that
// tasks.EventTask publishes to. No OMID session is ever started here, so it stays empty.
package registry;

import consumers.EventConsumer;

import java.util.ArrayList;

public class ConsumerRegistry {
    public static ConsumerRegistry instance = new ConsumerRegistry();
    public final ArrayList<EventConsumer> consumers = new ArrayList<>();
}
