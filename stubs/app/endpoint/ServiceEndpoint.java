// Stand-in for media3-exoplayer-dash's BaseUrl (the DASH module is not on the class path): a base
// URL with its DVB service location, priority and weight.
package app.endpoint;

/**
 * Unlike BaseUrl, equality here is by identity.
 */
public final class ServiceEndpoint {
    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    public ServiceEndpoint(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }
}
