/*
 * Server stand-in (test code, never in the app): the data model of standins.server.PharmacyServer,
 * the replacement for the app's backend. The records it keeps while it runs, read first from the
 * seed file (stubs/server/seed.json, on the test classpath as standins/server/seed.json). Field
 * names are those of the seed file; PharmacyServer turns them into the JSON shapes the app reads.
 */
package standins.server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ServerData {

    public static class Unit { public int id; public String unit_name; }

    public static class Category {
        public int id; public String category_name, description, category_image, created_at;
    }

    public static class Brand {
        public int id; public String brand_name, address, brand_image, created_at;
    }

    /** A sale unit of a product (box, carton ...) with its own price. */
    public static class ProductUnit {
        public int id, unit_id; public String strength, description; public double price;
    }

    public static class Product {
        public int id, brand_id, limited_threshold, alert_quantity, stock, negotiable;
        public String product_code, product_name, generic_name, product_strength, product_composition,
                product_description, package_details, origin_country, manufacturer, created_at;
        public List<Integer> category_ids = new ArrayList<>();
        /** discounted_price: the price for every client (cash); price: the credit-buyer price. */
        public double discounted_price, price;
        /** The lowest unit price the supplier takes when a client negotiates. */
        public double min_price;
        public List<ProductUnit> units = new ArrayList<>();
        public List<String> images = new ArrayList<>();
    }

    public static class PromoTarget {
        public int id, target_id; public String target, start_date, end_date;
    }

    public static class Promo {
        public int id; public String name, description, created_at; public double discount_percentage;
        public List<String> images = new ArrayList<>();
        public List<PromoTarget> targets = new ArrayList<>();
    }

    public static class Banner {
        public int id; public String image_title, image_description, banner_image, created_at;
    }

    public static class ReportType { public int id; public String report_type; }

    public static class DocumentType { public int id; public String document_type; }

    public static class CreditBuyer {
        public int id, client_id; public Integer approved_by;
        public String status, ghanapost_gps, geocoords, created_at, updated_at;
    }

    public static class Contact {
        public int id, client_id;
        public String contact_person_name, contact_person_title, contact_person_number,
                contact_person_email, contact_person_organization;
    }

    public static class Document {
        public int id, client_id, document_type; public String document, created_at;
    }

    public static class Client {
        public int id;
        public String client_name, client_type, email, password, phone_number, address, city, status,
                firebase_id, ghanapost_gps, created_at, updated_at;
        public double rating_value;
        public CreditBuyer credit_buyer;
        public List<Contact> contacts = new ArrayList<>();
        public List<Document> documents = new ArrayList<>();
    }

    /** A line of an estimate or an order; the server prices it from its own catalogue. */
    public static class Line {
        public int id, product_id, quantity, negotiable;
        public double unit_price, total_price, discount_percentage, discount, final_price;
        public Double new_price;
        public boolean product_rated;
        public String created_at;
    }

    /** An estimate (OPR): status current (priced, awaiting the client), closed (became an order), past (rejected). */
    public static class Opr {
        public int id, client_id, special_quote, created_by;
        public String opr_code, order_type, status, created_at, updated_at;
        public List<Line> lines = new ArrayList<>();
    }

    public static class Payment {
        public int id, order_id, client_id;
        public Double paid_amount;
        public double bill_amount, balance;
        public String payment_mode, payment_account, created_at;
    }

    public static class Order {
        public int id, client_id;
        public String opr_code, order_type, status, created_at, updated_at;
        public List<Line> lines = new ArrayList<>();
        public List<Payment> payments = new ArrayList<>();
    }

    public static class Review {
        public int id, product_id, client_id, order_id; public double rating;
        public String review, created_at;
    }

    public static class Report {
        public int id, client_id, report_type;
        public String start_date, end_date, status, filename, comment, created_at;
    }

    public static class ProductRequest {
        public int id, client_id, quantity;
        public String medicine_name, description, strength, image, status, comment, created_at;
    }

    /** Photos of an order list, uploaded for the supplier to make into an order. */
    public static class UploadedOrder {
        public int id, client_id; public String status, created_at;
        public List<String> files = new ArrayList<>();
    }

    /** One payment-page visit: unpaid until a test marks it paid. */
    public static class PaymentSession {
        public String key, email, order_type, status = "unpaid", created_at;
        public int client_id, order_id; public double amount;
    }

    public int supplier_user_id = 1;
    public List<Unit> units = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Promo> promos = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<ReportType> report_types = new ArrayList<>();
    public List<DocumentType> document_types = new ArrayList<>();
    public List<Client> clients = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Opr> oprs = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    public List<ProductRequest> product_requests = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    public List<UploadedOrder> uploaded_orders = new ArrayList<>();
    public List<PaymentSession> payment_sessions = new ArrayList<>();

    /** Reads the seed file from the classpath. */
    public static ServerData loadSeed() {
        try (InputStream in = ServerData.class.getResourceAsStream("/standins/server/seed.json")) {
            if (in == null) throw new IllegalStateException("standins/server/seed.json is not on the classpath");
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ServerData.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
