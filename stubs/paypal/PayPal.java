package paypal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.util.ajax.JSON;

/**
 * Stand-in for the PayPal REST service (billing is not rebuilt). server.Start mounts it under /stubs/paypal/ and the
 * setting paypal.url points application.PAYPAL_TOKEN and PAYPAL_ORDER at it. It answers what the game asks:
 * POST v1/oauth2/token (client id and secret by basic auth, grant_type=client_credentials) gives a bearer token;
 * GET v2/checkout/orders/{id} with that token gives the order: unknown, or CREATED (unpaid). Orders are placed and
 * paid by the buyer's browser through PayPal's own script, which this is not: order() and pay() stand for those two
 * steps, and only a test calls them.
 */
public final class PayPal extends HttpServlet {

	private static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
	private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

	/** An order as the buyer's browser creates it (purchase_units, JSON); it is unpaid. Returns its id. */
	public static String order(String purchaseUnits) {
		Map<String, Object> order = new HashMap<>();
		order.put("id", UUID.randomUUID().toString().replace("-", "").substring(0, 17).toUpperCase());
		order.put("status", "CREATED");
		order.put("purchase_units", JSON.parse(purchaseUnits));
		ORDERS.put((String) order.get("id"), order);
		return (String) order.get("id");
	}

	/** The buyer pays the order (PayPal captures it). */
	public static void pay(String id) {
		ORDERS.get(id).put("status", "COMPLETED");
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String auth = request.getHeader("Authorization");
		String client = auth == null || !auth.startsWith("Basic ") ? "" : new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
		if (!"/v1/oauth2/token".equals(request.getPathInfo()))
			answer(response, 404, Map.of("name", "RESOURCE_NOT_FOUND"));
		else if (!client.matches(".+:.+") || !"client_credentials".equals(request.getParameter("grant_type")))
			answer(response, 401, Map.of("error", "invalid_client"));
		else {
			String token = UUID.randomUUID().toString();
			TOKENS.add(token);
			answer(response, 200, Map.of("access_token", token, "token_type", "Bearer", "expires_in", 32400));
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String path = String.valueOf(request.getPathInfo()), auth = String.valueOf(request.getHeader("Authorization"));
		Map<String, Object> order = path.startsWith("/v2/checkout/orders/") ? ORDERS.get(path.substring(20)) : null;
		if (!auth.startsWith("Bearer ") || !TOKENS.contains(auth.substring(7).trim()))
			answer(response, 401, Map.of("error", "invalid_token"));
		else if (order == null)
			answer(response, 404, Map.of("name", "RESOURCE_NOT_FOUND"));
		else
			answer(response, 200, order);
	}

	private static void answer(HttpServletResponse response, int status, Map<String, Object> body) throws IOException {
		response.setStatus(status);
		response.setContentType("application/json");
		response.getWriter().write(JSON.toString(body));
	}
}
