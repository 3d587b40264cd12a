// Part of the Firebase Functions stand-in (firebase-functions is not served here): the app's backend. Each
// callable the app names does its work over the Firestore stand-in's data, for the signed-in user of the
// FirebaseAuth stand-in, as the real functions do with the caller's token.
//
// Data it reads and writes (besides what the app reads itself):
//   companies/{id}: pagamentoOnline {enabled|isEnabled, pixEnabled}; numRatings, avgRating (kept here);
//     entrega {tipoTaxa (the fee kind, a DeliveryType name: valor_fixo, the default, valor_por_bairro,
//     pede_que_chega or gratis; the app maps entrega.tipo, its promotion kind, and a "gratis" there is free too),
//     valor, valorMinimoEntregaGratis, valorMinimoPedido, buscarNoBalcao, bairros {bairroId: valor} for
//     valor_por_bairro}; localizacao.endereco.cidade (the city it serves)
//   produtos: empresa = ref companies/{id}, sequence; produtos-complementos: produto = ref produtos/{id};
//   produtos-complementos-itens: complemento = ref produtos-complementos/{id}
//   formas-pagamento: empresa = ref companies/{id}, inactive, descricao, tipoPagamento
//   users-mobile/{uid} (profile), users-mobile/{uid}/cartoes/{id} (cards: last digits only), saldos/{uid}
//     {saldoDisponivel, saldoPendente} (an order's pontos are taken from saldoDisponivel)
//   pedidos/{id} and pedidos-temp/{id} (a Pix order until paid): the order as sent, with id, numero,
//   status, data, clienteId, empresaId; pedidos-cupom/{id}: a coupon bought by Pix
//   avaliacoes: pedidoId, empresaId, nota, comentario, data, usuario; cupoms: enabled
//   bairros / cidades with a GeoPoint "localizacao": the places call-enderecos-getEnderecosFromLocation knows
// Payments are billing: an order paid by card or Pix, and a coupon bought by Pix, stay unpaid until a test
// calls markPaid(id). A Pix charge's pix.status is "qr_code_created" while it waits and "paid" once paid
// (the order's formaPagamento.invoice.pix, the coupon checkout's pix); an invoice's status goes from
// "pending" to "paid".
package com.google.firebase.functions;

import com.cooltechworks.creditcarddesign.CreditCardUtils;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubs.StubJson;
import stubs.StubTasks;

/**
 * Dispatches each callable by name from handle, after fromRequest has turned the request's date
 * strings into Timestamps; a name it does not know throws NOT_FOUND. The callables read and write
 * the shared FirebaseFirestore instance only through read, write and documents, and map copies
 * each document before it is changed, so changes land only when written back. uid() throws
 * UNAUTHENTICATED when no user is signed in, and every callable that needs the caller goes through
 * it. overTheWire sends results through toWire and Gson, so Timestamps become UTC ISO strings,
 * references become {id, path} and GeoPoints become {latitude, longitude}. markPaid holds
 * StubTasks.LOCK while it settles a coupon or an order, and onDocumentWritten gives a Pix charge
 * to a coupon checkout that has none.
 */
public final class Backend {
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private Backend() {}

    private static FirebaseFunctionsException error(FirebaseFunctionsException.Code code, String message, Object details) {
        return new FirebaseFunctionsException(message, code, details);
    }

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    static Object handle(String name, Object data) throws Exception {
        data = fromRequest(data);
        switch (name) {
            case "call-usersMobile-lastActive": return lastActive(data);
            case "call-usersMobile-addOrUpdate": return saveUser(data);
            case "call-produtos-getProdutosByCompany":
                return byReference("produtos", "empresa", "companies", data);
            case "call-produtosComplementos-getComplementosByProduto":
                return byReference("produtos-complementos", "produto", "produtos", data);
            case "call-produtosComplementosItens-getItensByComplementoProduto":
                return byReference("produtos-complementos-itens", "complemento", "produtos-complementos", data);
            case "getValorEntrega": return deliveryFees(data);
            case "call-pedidos-send": return sendOrder(data);
            case "call-pedidos-getPedidosByCliente": return ordersOfClient(data);
            case "call-pedidos-getPedidoById": return orderById(data);
            case "call-enderecos-getEnderecosFromLocation": return addressesNear(data);
            case "call-avaliacoes-addOrUpdate": return saveRating(data);
            case "call-avaliacoes-getAvaliacoesByCompany": return ratingsOfCompany(data);
            case "call-formasPagamento-getConfigByEmpresa": return paymentConfig(data);
            case "call-cupoms-getCupoms":
                return documents(db().collection("cupoms").whereEqualTo("enabled", true));
            case "getPontosUser": return balance();
            case "call-iugu-paymentMethods-createPaymentMethod": return createCard(data);
            case "call-iugu-paymentMethods-listPaymentMethods": return cardList(uid());
            case "call-iugu-paymentMethods-updatePaymentMethod": return updateCard(data);
            case "call-iugu-paymentMethods-deletePaymentMethod": return deleteCard(data);
            default:
                throw error(FirebaseFunctionsException.Code.NOT_FOUND, "NOT_FOUND", null);
        }
    }

    // ---- test hooks ----

    /**
     * For tests: the payment of an order (card or Pix, by order id) or of a coupon bought by Pix (by its
     * pedidos-cupom id) goes through: the order becomes PENDENTE, and a Pix order is copied from
     * pedidos-temp (where its watcher sees it paid) into pedidos.
     */
    public static void markPaid(String id) {
        synchronized (StubTasks.LOCK) {
            Map<String, Object> coupon = read(db().collection("pedidos-cupom").document(id));
            if (coupon != null) {
                Map<String, Object> pix = map(coupon.get("pix"));
                pix.put("status", "paid");
                write(db().collection("pedidos-cupom").document(id), with(coupon, "pix", pix));
                return;
            }
            DocumentReference temp = db().collection("pedidos-temp").document(id);
            Map<String, Object> order = read(temp);
            DocumentReference paid = db().collection("pedidos").document(id);
            if (order == null) {
                order = read(paid);
            }
            if (order == null) {
                throw new IllegalArgumentException("Nenhum pagamento pendente com id " + id);
            }
            Map<String, Object> payment = map(order.get("formaPagamento"));
            Map<String, Object> invoice = map(payment.get("invoice"));
            invoice.put("status", "paid");
            if (invoice.get("pix") != null) {
                invoice.put("pix", with(map(invoice.get("pix")), "status", "paid"));
            }
            order.put("formaPagamento", with(payment, "invoice", invoice));
            order.put("status", "PENDENTE");
            addLog(order, "PENDENTE");
            write(paid, order);
            if (read(temp) != null) {
                write(temp, order);
            }
        }
    }

    /** The backend's Firestore trigger: a coupon checkout written without a Pix charge gets one. */
    public static void onDocumentWritten(String path, Map<String, Object> document) {
        if (path.matches("pedidos-cupom/[^/]+") && document.get("pix") == null) {
            Map<String, Object> coupon = map(document.get("cupom"));
            document.put("pix", pixCharge(path.substring(path.indexOf('/') + 1), coupon.get("valor")));
        }
    }

    private static Map<String, Object> pixCharge(String id, Object value) {
        Map<String, Object> pix = new LinkedHashMap<>();
        pix.put("qrCode", null);
        pix.put("qrCodeText", "PIX|" + id + "|" + value);
        pix.put("status", "qr_code_created");
        return pix;
    }

    // ---- users ----

    private static String uid() throws FirebaseFunctionsException {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            throw error(FirebaseFunctionsException.Code.UNAUTHENTICATED, "Usuário não autenticado!", null);
        }
        return user.getUid();
    }

    private static DocumentReference userRef(String uid) {
        return db().collection("users-mobile").document(uid);
    }

    private static Object lastActive(Object data) throws Exception {
        String uid = uid();
        Map<String, Object> user = read(userRef(uid));
        user = user == null ? with(new LinkedHashMap<>(), "id", uid) : user;
        user.put("lastActive", Timestamp.now());
        user.put("appVersion", map(data).get("android"));
        write(userRef(uid), user);
        return null;
    }

    private static Object saveUser(Object data) throws Exception {
        String uid = uid();
        Map<String, Object> stored = read(userRef(uid));
        Map<String, Object> user = stored != null ? stored : new LinkedHashMap<>();
        user.putAll(map(data));
        user.put("id", uid);
        user.put("dataUltimaEdicao", Timestamp.now());
        if (user.get("dataCadastro") == null) {
            user.put("dataCadastro", Timestamp.now());
        }
        write(userRef(uid), user);
        return withId(user, uid);
    }

    private static Object balance() throws Exception {
        Map<String, Object> saldo = read(db().collection("saldos").document(uid()));
        if (saldo == null) {
            saldo = new LinkedHashMap<>();
            saldo.put("id", uid());
            saldo.put("saldoDisponivel", 0.0);
            saldo.put("saldoPendente", 0.0);
        }
        return saldo;
    }

    // ---- catalogue ----

    /** The documents of a collection whose reference field points at the request's id, by sequence. */
    private static Object byReference(String collection, String field, String parent, Object data) throws Exception {
        Object id = map(data).get("id");
        if (id == null) {
            throw error(FirebaseFunctionsException.Code.INVALID_ARGUMENT, "Id não informado.", null);
        }
        List<Object> out = new ArrayList<>();
        for (Object item : documents(db().collection(collection).whereEqualTo(field, db().collection(parent).document(id.toString())))) {
            if (!Boolean.TRUE.equals(map(item).get("inactive"))) {
                out.add(item);
            }
        }
        out.sort((a, b) -> Double.compare(number(map(a).get("sequence")), number(map(b).get("sequence"))));
        return out;
    }

    private static Object paymentConfig(Object data) throws Exception {
        Object companyId = map(map(data).get("empresa")).get("id");
        Map<String, Object> company = companyId == null ? null : read(db().collection("companies").document(companyId.toString()));
        if (company == null) {
            return null;
        }
        FirebaseUser signedIn = FirebaseAuth.getInstance().getCurrentUser();
        String uid = signedIn == null ? null : signedIn.getUid();
        Map<String, Object> online = map(company.get("pagamentoOnline"));
        boolean cardsEnabled = Boolean.TRUE.equals(online.get("enabled")) || Boolean.TRUE.equals(online.get("isEnabled"));
        List<Object> offline = new ArrayList<>();
        List<Object> onlineMethods = new ArrayList<>();
        Query methods = db().collection("formas-pagamento")
                .whereEqualTo("empresa", db().collection("companies").document(companyId.toString()))
                .whereEqualTo("inactive", false)
                .orderBy("descricao", Query.Direction.ASCENDING);
        for (Object method : documents(methods)) {
            Object type = map(method).get("tipoPagamento");
            ("online".equals(type) || "pix".equals(type) ? onlineMethods : offline).add(method);
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        Map<String, Object> user = uid == null ? null : read(userRef(uid));
        // The user comes with the points balance (poms) the payment step offers to spend.
        settings.put("usuario", user == null ? null : with(withId(user, uid), "poms", balance()));
        settings.put("creditCards", uid == null ? new ArrayList<>() : cardList(uid));
        settings.put("formasPagto", offline);
        settings.put("pagtoOnlineEnabled", cardsEnabled);
        settings.put("formasPagtoOnline", onlineMethods);
        settings.put("pixEnabled", Boolean.TRUE.equals(online.get("pixEnabled")));
        return settings;
    }

    private static Object addressesNear(Object data) {
        GeoPoint point = findPoint(data);
        if (point == null) {
            return new ArrayList<>();
        }
        for (String collection : new String[] {"bairros", "cidades"}) {
            Object nearest = null;
            double best = Double.MAX_VALUE;
            for (Object place : documents(db().collection(collection))) {
                Object at = map(place).get("localizacao");
                if (at instanceof GeoPoint) {
                    double dLat = ((GeoPoint) at).getLatitude() - point.getLatitude();
                    double dLng = ((GeoPoint) at).getLongitude() - point.getLongitude();
                    if (dLat * dLat + dLng * dLng < best) {
                        best = dLat * dLat + dLng * dLng;
                        nearest = place;
                    }
                }
            }
            if (nearest != null) {
                Map<String, Object> place = map(nearest);
                place.remove("localizacao");
                Map<String, Object> bairro = collection.equals("bairros") ? place : with(new LinkedHashMap<>(), "cidade", place);
                List<Object> out = new ArrayList<>();
                out.add(with(new LinkedHashMap<>(), "bairro", bairro));
                return out;
            }
        }
        return new ArrayList<>();
    }

    /** The request's latitude and longitude, at its top or one level down (GeoPointData's point). */
    private static GeoPoint findPoint(Object data) {
        Map<String, Object> request = map(data);
        if (request.get("latitude") instanceof Number && request.get("longitude") instanceof Number) {
            return new GeoPoint(number(request.get("latitude")), number(request.get("longitude")));
        }
        for (Object value : request.values()) {
            if (value instanceof Map) {
                GeoPoint point = findPoint(value);
                if (point != null) {
                    return point;
                }
            }
        }
        return null;
    }

    /** The delivery fee and availability of each of the user's addresses, for an order of valor_pedido. */
    private static Object deliveryFees(Object data) {
        Map<String, Object> request = map(data);
        Map<String, Object> company = read(db().collection("companies").document(String.valueOf(request.get("empresa_id"))));
        if (company == null) {
            return null;
        }
        Map<String, Object> delivery = map(company.get("entrega"));
        String type = String.valueOf(delivery.get("tipoTaxa"));
        if ("gratis".equals(delivery.get("tipo"))) {
            type = "gratis";
        } else if (!type.matches("pede_que_chega|gratis|valor_fixo|valor_por_bairro")) {
            type = "valor_fixo";
        }
        double total = number(request.get("valor_pedido"));
        double freeFrom = number(delivery.get("valorMinimoEntregaGratis"));
        Object city = map(map(company.get("localizacao")).get("endereco")).get("cidade");
        List<Object> addresses = new ArrayList<>();
        if (request.get("user_id") != null) {
            for (Object address : documents(userRef(request.get("user_id").toString()).collection("addresses"))) {
                Map<String, Object> bairro = map(map(address).get("bairro"));
                Object fee = type.equals("valor_por_bairro") ? map(delivery.get("bairros")).get(String.valueOf(bairro.get("id")))
                        : type.equals("valor_fixo") && !(freeFrom > 0 && total >= freeFrom) ? delivery.get("valor") : (Object) 0.0;
                boolean served = fee != null && (city == null || city.equals(map(bairro.get("cidade")).get("nome")));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("endereco", address);
                info.put("valorEntrega", number(fee));
                info.put("disponivel", served);
                // The app shows every address's message, bold from its "R$" on.
                info.put("message", served ? String.format(new Locale("pt", "BR"), "Taxa de entrega: R$ %.2f", number(fee))
                        : "Este endereço está fora da área de entrega.");
                info.put("messageColor", served ? null : "#D32F2F");
                addresses.add(info);
            }
        }
        double minimum = number(delivery.get("valorMinimoPedido"));
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("tipo", type);
        config.put("buscarNoBalcao", !Boolean.FALSE.equals(delivery.get("buscarNoBalcao")));
        config.put("enderecos", addresses);
        config.put("message", total < minimum ? String.format(new Locale("pt", "BR"), "Pedido mínimo de R$ %.2f", minimum) : null);
        config.put("messageColor", total < minimum ? "#D32F2F" : null);
        return config;
    }

    // ---- orders ----

    private static Object sendOrder(Object data) throws Exception {
        String uid = uid();
        Map<String, Object> order = map(data);
        List<?> items = order.get("itens") instanceof List ? (List<?>) order.get("itens") : new ArrayList<>();
        Object companyId = map(order.get("empresa")).get("id");
        if (items.isEmpty() || companyId == null) {
            throw error(FirebaseFunctionsException.Code.INVALID_ARGUMENT, "Pedido sem itens ou sem empresa.", null);
        }
        if (read(db().collection("companies").document(companyId.toString())) == null) {
            throw error(FirebaseFunctionsException.Code.NOT_FOUND, "Empresa não encontrada.", null);
        }
        String id = order.get("id") != null ? order.get("id").toString() : db().collection("pedidos").document().getId();
        for (String collection : new String[] {"pedidos", "pedidos-temp"}) {
            Map<String, Object> existing = read(db().collection(collection).document(id));
            if (existing != null) {
                throw error(FirebaseFunctionsException.Code.ALREADY_EXISTS, "Pedido já enviado.", existing.get("numero"));
            }
        }
        Map<String, Object> payment = map(order.get("formaPagamento"));
        Object type = payment.get("tipoPagamento");
        boolean pix = "pix".equals(type);
        boolean card = payment.get("creditCard") != null;
        if (card) {
            Object cardId = map(payment.get("creditCard")).get("id");
            if (cardId == null || read(cards(uid).document(cardId.toString())) == null) {
                throw error(FirebaseFunctionsException.Code.INVALID_ARGUMENT, "Cartão não encontrado.", null);
            }
        }
        double points = number(order.get("pontos"));
        if (points > 0) {
            DocumentReference saldoRef = db().collection("saldos").document(uid);
            Map<String, Object> saldo = map(balance());
            if (number(saldo.get("saldoDisponivel")) < points) {
                throw error(FirebaseFunctionsException.Code.FAILED_PRECONDITION, "Saldo de pontos insuficiente.", null);
            }
            write(saldoRef, with(saldo, "saldoDisponivel", number(saldo.get("saldoDisponivel")) - points));
        }
        order.put("id", id);
        order.put("numero", String.valueOf(lastNumber() + 1));
        order.put("clienteId", uid);
        order.put("empresaId", companyId.toString());
        order.put("data", Timestamp.now());
        String status = pix || card ? "AGUARDANDO_PAGAMENTO" : "PENDENTE";
        order.put("status", status);
        addLog(order, status);
        if (pix || card) {
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("id", "inv-" + id);
            invoice.put("status", "pending");
            if (pix) {
                invoice.put("pix", pixCharge(id, order.get("total")));
            }
            order.put("formaPagamento", with(payment, "invoice", invoice));
        }
        write(db().collection(pix ? "pedidos-temp" : "pedidos").document(id), order);
        return with(new LinkedHashMap<>(), "numero", order.get("numero"));
    }

    private static long lastNumber() {
        long last = 0;
        for (String collection : new String[] {"pedidos", "pedidos-temp"}) {
            for (Object order : documents(db().collection(collection))) {
                try {
                    last = Math.max(last, Long.parseLong(String.valueOf(map(order).get("numero"))));
                } catch (NumberFormatException e) {
                    // an order without a number does not count
                }
            }
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    private static void addLog(Map<String, Object> order, String status) {
        List<Object> logs = order.get("logs") instanceof List ? new ArrayList<>((List<Object>) order.get("logs")) : new ArrayList<>();
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("status", status);
        log.put("data", Timestamp.now());
        logs.add(log);
        order.put("logs", logs);
    }

    private static Object ordersOfClient(Object data) throws Exception {
        String uid = uid();
        long limit = data instanceof Number ? ((Number) data).longValue() : 0;
        Query query = db().collection("pedidos").whereEqualTo("clienteId", uid).orderBy("data", Query.Direction.DESCENDING);
        List<Object> orders = documents(limit > 0 ? query.limit(limit) : query);
        orders.replaceAll(order -> addRating(map(order)));
        Object pending = false;
        for (Object order : documents(db().collection("pedidos-temp").whereEqualTo("clienteId", uid)
                .orderBy("data", Query.Direction.DESCENDING))) {
            if ("qr_code_created".equals(map(map(map(map(order).get("formaPagamento")).get("invoice")).get("pix")).get("status"))) {
                pending = order;
                break;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("pedidos", orders);
        out.put("pedidoPendente", pending);
        return out;
    }

    private static Object orderById(Object data) throws Exception {
        String uid = uid();
        Object id = map(data).get("id");
        for (String collection : new String[] {"pedidos", "pedidos-temp"}) {
            Map<String, Object> order = id == null ? null : read(db().collection(collection).document(id.toString()));
            if (order != null && uid.equals(order.get("clienteId"))) {
                return addRating(withId(order, id.toString()));
            }
        }
        throw error(FirebaseFunctionsException.Code.NOT_FOUND, "Pedido não encontrado.", null);
    }

    /** The order's rating, and whether it may still be rated (delivered and not rated yet). */
    private static Map<String, Object> addRating(Map<String, Object> order) {
        List<Object> ratings = documents(db().collection("avaliacoes").whereEqualTo("pedidoId", order.get("id")));
        Object rating = ratings.isEmpty() ? null : ratings.get(0);
        order.put("avaliacao", rating);
        order.put("ratable", rating == null && "CONCLUIDO".equals(order.get("status")));
        return order;
    }

    // ---- ratings ----

    private static Object saveRating(Object data) throws Exception {
        String uid = uid();
        Map<String, Object> request = map(data);
        Object orderId = request.get("pedidoId");
        Map<String, Object> order = orderId == null ? null : read(db().collection("pedidos").document(orderId.toString()));
        if (order == null || !uid.equals(order.get("clienteId"))) {
            throw error(FirebaseFunctionsException.Code.NOT_FOUND, "Pedido não encontrado.", null);
        }
        List<Object> existing = documents(db().collection("avaliacoes").whereEqualTo("pedidoId", orderId));
        String id = !existing.isEmpty() ? map(existing.get(0)).get("id").toString()
                : request.get("id") != null ? request.get("id").toString() : db().collection("avaliacoes").document().getId();
        Map<String, Object> rating = new LinkedHashMap<>();
        rating.put("pedidoId", orderId);
        rating.put("empresaId", order.get("empresaId"));
        rating.put("nota", request.get("nota"));
        rating.put("comentario", request.get("comentario"));
        rating.put("data", Timestamp.now());
        Map<String, Object> user = read(userRef(uid));
        rating.put("usuario", user == null ? null : withId(user, uid));
        write(db().collection("avaliacoes").document(id), rating);

        DocumentReference company = db().collection("companies").document(String.valueOf(order.get("empresaId")));
        Map<String, Object> companyData = read(company);
        if (companyData != null) {
            List<Object> all = documents(db().collection("avaliacoes").whereEqualTo("empresaId", order.get("empresaId")));
            double sum = 0;
            for (Object r : all) {
                sum += number(map(r).get("nota"));
            }
            companyData.put("numRatings", (long) all.size());
            companyData.put("avgRating", sum / all.size());
            write(company, companyData);
        }
        return withId(rating, id);
    }

    private static Object ratingsOfCompany(Object data) {
        Object companyId = map(data).get("empresaId");
        return documents(db().collection("avaliacoes").whereEqualTo("empresaId", companyId)
                .orderBy("data", Query.Direction.DESCENDING));
    }

    // ---- cards (kept with their last digits only) ----

    private static CollectionReference cards(String uid) {
        return userRef(uid).collection("cartoes");
    }

    /** The user's cards, each marked expired once its MM/YY has passed. */
    private static List<Object> cardList(String uid) {
        List<Object> out = new ArrayList<>();
        for (Object card : documents(cards(uid))) {
            out.add(with(map(card), "expired", expired(String.valueOf(map(card).get("expiryDate")))));
        }
        return out;
    }

    private static Object createCard(Object data) throws Exception {
        String uid = uid();
        Map<String, Object> request = map(data);
        String number = String.valueOf(request.get("number")).replaceAll("\\D", "");
        String expiry = String.valueOf(request.get("expiryDate"));
        String cvv = String.valueOf(request.get("verificationValue"));
        if (!luhn(number)) {
            throw error(FirebaseFunctionsException.Code.INVALID_ARGUMENT, "Número do cartão inválido.", null);
        }
        if (!expiry.matches("\\d{2}/\\d{2}") || expired(expiry)) {
            throw error(FirebaseFunctionsException.Code.INVALID_ARGUMENT, "Validade do cartão inválida.", null);
        }
        if (!cvv.matches("\\d{3,4}")) {
            throw error(FirebaseFunctionsException.Code.INVALID_ARGUMENT, "Código de segurança inválido.", null);
        }
        DocumentReference ref = cards(uid).document();
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("number", "XXXX XXXX XXXX " + number.substring(number.length() - 4));
        card.put("holderName", request.get("holderName"));
        card.put("expiryDate", expiry);
        card.put("lastDigits", number.substring(number.length() - 4));
        card.put("type", request.get("type") != null ? request.get("type") : CreditCardUtils.selectCardType(number).name());
        card.put("description", request.get("description"));
        card.put("expired", false);
        write(ref, card);
        return withId(card, ref.getId());
    }

    private static Object updateCard(Object data) throws Exception {
        Map<String, Object> request = map(data);
        DocumentReference ref = ownCard(request.get("id"));
        Map<String, Object> card = read(ref);
        card.put("description", request.get("description"));
        write(ref, card);
        return withId(card, ref.getId());
    }

    private static Object deleteCard(Object data) throws Exception {
        DocumentReference ref = ownCard(data);
        ref.delete();
        return null;
    }

    private static DocumentReference ownCard(Object id) throws FirebaseFunctionsException {
        DocumentReference ref = id == null ? null : cards(uid()).document(id.toString());
        if (ref == null || read(ref) == null) {
            throw error(FirebaseFunctionsException.Code.NOT_FOUND, "Cartão não encontrado.", null);
        }
        return ref;
    }

    private static boolean luhn(String number) {
        if (number.length() < 12 || number.length() > 19) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean expired(String expiry) {
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        Calendar now = Calendar.getInstance();
        return month < 1 || month > 12 || year < now.get(Calendar.YEAR)
                || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1);
    }

    // ---- store access (inside a call, so the Tasks complete at once) ----

    private static Map<String, Object> read(DocumentReference ref) {
        DocumentSnapshot snapshot = ref.get().getResult();
        return snapshot.exists() ? snapshot.getData() : null;
    }

    private static void write(DocumentReference ref, Map<String, Object> data) {
        ref.set(data);
    }

    /** Each matching document's data with its "id". */
    private static List<Object> documents(Query query) {
        List<Object> out = new ArrayList<>();
        for (DocumentSnapshot document : query.get().getResult().getDocuments()) {
            out.add(withId(document.getData(), document.getId()));
        }
        return out;
    }

    private static Map<String, Object> withId(Map<String, Object> data, String id) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.putAll(data);
        out.put("id", id);
        return out;
    }

    private static Map<String, Object> with(Map<String, Object> data, String key, Object value) {
        data.put(key, value);
        return data;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? new LinkedHashMap<>((Map<String, Object>) o) : new LinkedHashMap<>();
    }

    private static double number(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    // ---- the wire ----

    /** A value as the other side of the wire sees it: through JSON, numbers as Integer, Long or Double. */
    static Object overTheWire(Object value) {
        return value == null ? null : StubJson.fromJson(new Gson().toJsonTree(toWire(value)), false);
    }

    /** What a request carries, for the store: the app's date strings become timestamps. */
    @SuppressWarnings("unchecked")
    private static Object fromRequest(Object value) {
        if (value instanceof String && ((String) value).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}(\\.\\d{3})?([+-]\\d{4}|Z)")) {
            String text = (String) value;
            try {
                SimpleDateFormat format = new SimpleDateFormat(text.endsWith("Z") ? ISO : "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return new Timestamp(format.parse(text.endsWith("Z") && !text.contains(".") ? text.replace("Z", ".000Z") : text));
            } catch (ParseException e) {
                return value;
            }
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), fromRequest(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) value) {
                out.add(fromRequest(e));
            }
            return out;
        }
        return value;
    }

    /** Firestore values in JSON form: timestamps as ISO-8601 strings, references as {id, path}. */
    private static Object toWire(Object value) {
        if (value instanceof Timestamp) {
            SimpleDateFormat iso = new SimpleDateFormat(ISO, Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return iso.format(((Timestamp) value).toDate());
        }
        if (value instanceof DocumentReference) {
            Map<String, Object> ref = new LinkedHashMap<>();
            ref.put("id", ((DocumentReference) value).getId());
            ref.put("path", ((DocumentReference) value).getPath());
            return ref;
        }
        if (value instanceof GeoPoint) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("latitude", ((GeoPoint) value).getLatitude());
            point.put("longitude", ((GeoPoint) value).getLongitude());
            return point;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), toWire(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) value) {
                out.add(toWire(e));
            }
            return out;
        }
        return value;
    }
}
