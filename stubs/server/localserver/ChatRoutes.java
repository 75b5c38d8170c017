// Stand-in for the app's community server: contacts, private letters, service chat and group chat.
package localserver;

/** The endpoints of contacts, private letters, service chat and group chat. */
public class ChatRoutes {

    ChatRoutes(CommunityServer server) {
    }
}
