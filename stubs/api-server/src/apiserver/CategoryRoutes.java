/*
 * Part of the API server's stand-in: the super category page's route.
 */
package apiserver;

class CategoryRoutes {
    static void register(final ApiServer server) {
        // home/agg-class: the top categories with their banners and sub classes
        server.route("home/agg-class", query -> ApiServer.ok(server.list("categories")));
    }
}
