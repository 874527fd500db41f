/*
 * Serves a shop over the shared Store tables: owners add or edit products and categories, and
 * customers keep delivery addresses and place orders. Ownership is checked by package name,
 * because productOf returns a product only when its package_name matches. The two order routes
 * read different JSON shapes into id and quantity pairs and share placeOrder. placeOrder checks
 * every line before it stores anything, prices each line from the stored product, and copies the
 * address fields into the order. Listings come ten to a page, so 25 products give pages 1 to 3,
 * and has_next is false on page 3.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Routes.failEmpty;
import static backend.Routes.ok;
import static backend.Routes.str;

/**
 * The shop of a business's mini-app: its products by category, the customers' delivery addresses
 * and their orders. Tables kept here: "products" (id, package_name, category_id, product_name,
 * product_price, product_description, product_image), "product_categories" (id, package_name,
 * category_name), "delivery_addresses" (id, profile_id: full_name, mobile_no, address1, address2,
 * landmark, city, state, pin) and "orders" (id, package_name of the shop, profile_id of the customer,
 * payment_type (of a catalogue order), order_status, order_total, deliver_address_* copied from the address, and "orders":
 * the lines order_product_id, order_product_name, order_qty, order_subtotal). The owner's app
 * (profile_id in "userid") adds products to its own package; customers are profiles too.
 */
class ShopRoutes {
    private static final int PAGE = 10;
    private static final String[] ADDRESS_KEYS = {"full_name", "mobile_no", "address1", "address2", "landmark", "city", "state", "pin"};

    static void register() {
        // The owner's product form (AddItemFragment): the category is picked by id or by name, a new name makes it.
        BackendServer.route("POST", "/business/add-product", r -> {
            JsonObject owner = Store.find("profiles", "profile_id", r.header("userid"));
            if (owner == null) return failEmpty("unknown user");
            String pkg = str(owner, "package_name");
            String name = r.field("category_name").trim();
            JsonObject category = r.field("category_id").isEmpty() ? null : Store.find("product_categories", "id", r.field("category_id"));
            if (category == null || !str(category, "package_name").equals(pkg)) category = categoryNamed(pkg, name);
            if (category == null) {
                if (name.isEmpty()) return failEmpty("a category is needed");
                category = new JsonObject();
                category.addProperty("package_name", pkg);
                category.addProperty("category_name", name);
                Store.insert("product_categories", category);
            }
            JsonObject p = new JsonObject();
            p.addProperty("package_name", pkg);
            String error = setProduct(p, category, r.field("product_name"), r.field("product_price"), r.field("product_description"), r.files.get("product_image"));
            if (error != null) return failEmpty(error);
            Store.insert("products", p);
            JsonObject o = ok();
            o.add("product_id", p.get("id"));
            return o;
        });
        // The owner's product editor (AddProductOrCategories): "id" names the product to change, else one is added.
        BackendServer.route("POST", "/api/addProduct", r -> {
            JsonObject owner = Store.find("profiles", "profile_id", r.header("userid"));
            String pkg = r.header("packagename");
            if (owner == null || !str(owner, "package_name").equals(pkg)) return failEmpty("not the owner of " + pkg);
            JsonObject category = Store.find("product_categories", "id", r.field("categoryid"));
            if (category == null || !str(category, "package_name").equals(pkg)) return failEmpty("unknown category");
            JsonObject p = r.field("id").isEmpty() ? new JsonObject() : productOf(pkg, r.field("id"));
            if (p == null) return failEmpty("no product " + r.field("id"));
            p.addProperty("package_name", pkg);
            String error = setProduct(p, category, r.field("name"), r.field("price"), r.field("description"), r.files.get("image"));
            if (error != null) return failEmpty(error);
            if (!p.has("id")) Store.insert("products", p);
            return ok();
        });
        BackendServer.route("GET", "/business/get-product", r -> {
            String pkg = r.header("packagename");
            JsonArray data = new JsonArray();
            for (JsonObject c : Store.where("product_categories", "package_name", pkg)) {
                JsonArray products = new JsonArray();
                for (JsonObject p : Store.where("products", "category_id", str(c, "id"))) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "product_name", "product_description", "product_image", "product_price"}) o.add(k, p.get(k));
                    o.addProperty("quantity", 0);
                    products.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("category_name", c.get("category_name"));
                o.add("products", products);
                data.add(o);
            }
            return ok(data);
        });
        BackendServer.route("GET", "/api/products", r -> {
            List<JsonObject> all = Store.where("products", "package_name", r.header("packagename"));
            int page = r.field("page").matches("[1-9][0-9]*") ? Integer.parseInt(r.field("page")) : 1;
            return productPage(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE)), page * PAGE < all.size());
        });
        BackendServer.route("GET", "/api/getProductsByCategory", r -> {
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject p : Store.where("products", "category_id", r.field("category_id"))) {
                if (str(p, "package_name").equals(r.header("packagename"))) products.add(p);
            }
            return productPage(products, false);
        });
        BackendServer.route("POST", "/api/deleteProduct", r -> {
            JsonObject p = productOf(r.header("packagename"), r.field("product_id"));
            if (p == null) return failEmpty("no product " + r.field("product_id"));
            Store.table("products").remove(p);
            return ok();
        });
        BackendServer.route("GET", "/business/get-delivery-address", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject a : Store.where("delivery_addresses", "profile_id", r.header("userid"))) data.add(a);
            return ok(data);
        });
        BackendServer.route("POST", "/business/add-delivery-address", r -> {
            if (Store.find("profiles", "profile_id", r.header("userid")) == null) return failEmpty("unknown user");
            JsonObject a = new JsonObject();
            a.addProperty("profile_id", r.header("userid"));
            for (String k : ADDRESS_KEYS) {
                if (r.field(k).trim().isEmpty() && !k.equals("address2")) return failEmpty(k + " is needed");
                a.addProperty(k, r.field(k).trim());
            }
            if (!a.get("mobile_no").getAsString().matches("[0-9]{10}")) return failEmpty("invalid mobile number");
            Store.insert("delivery_addresses", a);
            return ok();
        });
        // A customer's order from the menu's review screen (ReviewOrderFragment): paid on delivery, or online afterwards.
        BackendServer.route("POST", "/business/place-own-order", r -> {
            JsonObject body = r.json();
            List<String[]> lines = new ArrayList<>();
            if (body.has("orders") && body.get("orders").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("orders")) {
                    lines.add(new String[]{str(e.getAsJsonObject(), "order_product_id"), str(e.getAsJsonObject(), "order_qty")});
                }
            }
            return placeOrder(r.header("userid"), r.header("packagename"), str(body, "deliver_address_id"), lines, "");
        });
        // A customer's order from the catalogue's checkout (CheckoutActivity), paid offline.
        BackendServer.route("POST", "/api/createOrder", r -> {
            JsonObject body = r.json();
            List<String[]> lines = new ArrayList<>();
            if (body.has("items") && body.get("items").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("items")) {
                    lines.add(new String[]{str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "count")});
                }
            }
            return placeOrder(r.header("userid"), r.header("packagename"), str(body, "address_id"), lines, str(body, "payment_type"));
        });
        BackendServer.route("GET", "/business/get-order-list-customer", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : Store.where("orders", "profile_id", r.header("userid"))) {
                if (str(o, "package_name").equals(r.header("packagename"))) mine.add(o);
            }
            Collections.reverse(mine);
            JsonArray data = new JsonArray();
            for (JsonObject o : mine) data.add(o);
            return ok(data);
        });
    }

    /** Checks the customer, the shop, the address and each line against what is stored, then keeps the order. */
    private static JsonObject placeOrder(String userid, String pkg, String addressId, List<String[]> lines, String paymentType) {
        if (Store.find("profiles", "profile_id", userid) == null) return failEmpty("unknown customer");
        if (Store.find("profiles", "package_name", pkg) == null) return failEmpty("no shop " + pkg);
        JsonObject address = Store.find("delivery_addresses", "id", addressId);
        if (address == null || !str(address, "profile_id").equals(userid)) return failEmpty("choose a delivery address");
        if (lines.isEmpty()) return failEmpty("the order is empty");
        JsonArray items = new JsonArray();
        int total = 0;
        for (String[] line : lines) {
            JsonObject p = productOf(pkg, line[0]);
            if (p == null) return failEmpty("product " + line[0] + " is not sold here");
            if (!line[1].matches("[1-9][0-9]*")) return failEmpty("invalid quantity for " + str(p, "product_name"));
            int qty = Integer.parseInt(line[1]);
            int subtotal = qty * p.get("product_price").getAsInt();
            total += subtotal;
            JsonObject item = new JsonObject();
            item.addProperty("order_product_id", str(p, "id"));
            item.addProperty("order_product_name", str(p, "product_name"));
            item.addProperty("order_qty", String.valueOf(qty));
            item.addProperty("order_subtotal", String.valueOf(subtotal));
            items.add(item);
        }
        JsonObject order = new JsonObject();
        order.addProperty("package_name", pkg);
        order.addProperty("profile_id", userid);
        if (!paymentType.isEmpty()) order.addProperty("payment_type", paymentType);
        order.addProperty("order_status", "order_pending");
        order.addProperty("order_total", String.valueOf(total));
        for (String k : ADDRESS_KEYS) order.addProperty("deliver_address_" + k, str(address, k));
        order.add("orders", items);
        Store.insert("orders", order);
        JsonObject o = ok();
        o.addProperty("message", "order placed");
        o.addProperty("order_id", str(order, "id"));
        return o;
    }

    private static String setProduct(JsonObject p, JsonObject category, String name, String price, String description, byte[] image) {
        if (name.trim().isEmpty()) return "a product name is needed";
        if (!price.trim().matches("[0-9]+")) return "invalid price";
        p.add("category_id", category.get("id"));
        p.addProperty("product_name", name.trim());
        p.addProperty("product_price", Integer.parseInt(price.trim()));
        p.addProperty("product_description", description.trim());
        if (image != null) p.addProperty("product_image", Store.saveFile(image, "jpg"));
        else if (!p.has("product_image")) p.addProperty("product_image", "");
        return null;
    }

    private static JsonObject productPage(List<JsonObject> products, boolean hasNext) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            JsonObject category = Store.find("product_categories", "id", str(p, "category_id"));
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("name", p.get("product_name"));
            o.add("description", p.get("product_description"));
            o.add("image", p.get("product_image"));
            o.add("price", p.get("product_price"));
            o.addProperty("categoryid", str(p, "category_id"));
            o.addProperty("categoryname", str(category, "category_name"));
            out.add(o);
        }
        JsonObject o = ok();
        o.add("products", out);
        o.addProperty("has_next", hasNext);
        return o;
    }

    private static JsonObject productOf(String pkg, String id) {
        JsonObject p = Store.find("products", "id", id);
        return p != null && str(p, "package_name").equals(pkg) ? p : null;
    }

    private static JsonObject categoryNamed(String pkg, String name) {
        for (JsonObject c : Store.where("product_categories", "package_name", pkg)) {
            if (str(c, "category_name").equalsIgnoreCase(name)) return c;
        }
        return null;
    }
}
