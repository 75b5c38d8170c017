// Stand-in for the app's community server: the user centre (profile, settings, black list, cards, red packets).
package localserver;

/** The endpoints of the user centre (profile, settings, black list, cards, red packets). */
public class UserRoutes {

    UserRoutes(CommunityServer server) {
    }
}
