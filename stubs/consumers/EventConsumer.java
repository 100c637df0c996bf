// Stand-in for IAB OMID's ad session (OMID is not served): the id and the publishing channel
// that tasks.EventTask sends events and state through.
package consumers;

public class EventConsumer {
    public String id;
    public Channel channel;

    public interface Channel {
        void sendEvent(String json, long timestamp);

        void sendState(String json, long timestamp);
    }
}
