package stubserver;

/**
 * Paths of home, menus and messages (issue: home/menus) (visit log 8226).
 */
public class MenuRoutes {

    MenuRoutes(BackendServer server) {
    }
}
