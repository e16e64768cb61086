package stubserver;

/**
 * Paths of login, registration, passwords, phone binding and real-name authentication (4097-4099, 8193, 8213-8217, 8224, 8227, 8228, 8241, 8242).
 */
public class AccountRoutes {

    AccountRoutes(BackendServer server) {
    }
}
