// Stand-in for the app's community server: circles, businesses and clock-in.
package localserver;

/** The endpoints of circles, businesses and clock-in. */
public class CircleRoutes {

    CircleRoutes(CommunityServer server) {
    }
}
