// Stand-in for the app's community server: forums and shows (posts, topics, places).
package localserver;

/** The endpoints of forums and shows (posts, topics, places). */
public class ForumShowRoutes {

    ForumShowRoutes(CommunityServer server) {
    }
}
