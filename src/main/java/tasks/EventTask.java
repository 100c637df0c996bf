/*
 * Sends a JSON payload as a string to each registered EventConsumer whose id is in targetIds.
 * doInBackground turns the payload into a string off the main thread. deliverResult, reached
 * through onPostExecute on the main thread, does the sending. Mode 0 always sends with sendEvent;
 * any other mode sends with sendState, but first compares the payload with the JSONObject kept in
 * the shared StateHolder and replaces it when they differ. Both modes end in
 * ResultTask.deliverResult, which advances an attached TaskQueue.
 */
package tasks;

import app.holder.StateHolder;

import consumers.EventConsumer;

import registry.ConsumerRegistry;

import util.JsonUtils;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class EventTask extends ResultTask {
    public final int mode;
    public final HashSet targetIds;
    public final long timestamp;
    public final JSONObject payload;

    public EventTask(StateHolder listener, HashSet targetIds, JSONObject json, long timestamp, int mode) {
        super(listener);
        this.mode = mode;
        // The ids are copied, so changing the caller's set after construction does not change who
        // receives this task's result.
        this.targetIds = new HashSet(targetIds);
        this.payload = json;
        this.timestamp = timestamp;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                return payload.toString();
            default:
                // Only hands on the payload when it differs from the last stored state
                JSONObject lastJson = (JSONObject) listener.state;
                // When JsonUtils.isSame reports a match, the null result reaches deliverResult,
                // where TextUtils.isEmpty(null) is true, so nothing is sent but the queue still
                // advances.
                if (JsonUtils.isSame(payload, lastJson)) {
                    return null;
                }
                // Stored before sending, so the next task in this mode compares against this
                // payload.
                listener.state = payload;
                return payload.toString();
        }
    }

    @Override
    public final void onPostExecute(Object json) {
        switch (mode) {
            case 0:
                deliverResult((String) json);
                return;
            default:
                deliverResult((String) json);
                return;
        }
    }

    @Override
    public final void deliverResult(String json) {
        switch (mode) {
            case 0:
                ConsumerRegistry consumerRegistry = ConsumerRegistry.instance;
                // With no registry instance nothing is sent, yet the queue still advances below.
                if (consumerRegistry != null) {
                    Iterator iterator = Collections.unmodifiableCollection(consumerRegistry.consumers).iterator();
                    while (iterator.hasNext()) {
                        EventConsumer eventConsumer = (EventConsumer) iterator.next();
                        if (targetIds.contains(eventConsumer.id)) {
                            eventConsumer.channel.sendEvent(json, timestamp);
                        }
                    }
                }
                super.deliverResult(json);
                return;
            default:
                if (!TextUtils.isEmpty(json)) {
                    ConsumerRegistry consumerRegistry2 = ConsumerRegistry.instance;
                    if (consumerRegistry2 != null) {
                        Iterator iterator2 = Collections.unmodifiableCollection(consumerRegistry2.consumers).iterator();
                        while (iterator2.hasNext()) {
                            EventConsumer eventConsumer = (EventConsumer) iterator2.next();
                            if (targetIds.contains(eventConsumer.id)) {
                                eventConsumer.channel.sendState(json, timestamp);
                            }
                        }
                    }
                }
                super.deliverResult(json);
        }
    }

}
