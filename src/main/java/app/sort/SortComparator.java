/*
 * Orders ServiceEndpoint objects for sorting: lower priority comes first, and serviceLocation's
 * natural order decides between equal priorities.
 */
package app.sort;

import java.util.Comparator;

import app.endpoint.ServiceEndpoint;

/**
 * Comparator chosen by kind; kind 1 orders service endpoints by priority, then by service location.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ServiceEndpoint a = (ServiceEndpoint) lhs;
        ServiceEndpoint b = (ServiceEndpoint) rhs;
        // Priorities 1 and 3 give a negative result, so priority 1 sorts first whatever the
        // locations are.
        int byPriority = Integer.compare(a.priority, b.priority);
        if (byPriority != 0) {
            return byPriority;
        }
        return a.serviceLocation.compareTo(b.serviceLocation);
    }
}
