// Stand-in for the app's web server (not to be had here): it builds the frame list and the app
// list from the image files in its folders frames/ and apps/, one entry per file, and serves those
// files. Run: java -cp target/classes server.StubServer [port] [folder]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StubServer {

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
				new File(args.length > 1 ? args[1] : "stubs/server"));
	}

	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> answer(exchange, port, folder));
		server.start();
		return server;
	}

	/**
	 * The frame list for a .php path, the app list for /apps, else the file at that path.
	 */
	private static void answer(HttpExchange exchange, int port, File folder) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		if (path.endsWith(".php")) {
			body = list(port, folder, "frames", "frame_img_list", "thumb", "image").getBytes(
					StandardCharsets.UTF_8);
		} else if (path.equals("/apps")) {
			body = list(port, folder, "apps", "Applications", "ap_link", "ap_icon").getBytes(
					StandardCharsets.UTF_8);
		} else {
			File file = new File(folder, path);
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			body = Files.readAllBytes(file.toPath());
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * One entry per file of the subfolder: the file's URL under the second key; under the first,
	 * the same URL for frames, or a store link named after the file for apps.
	 */
	private static String list(int port, File folder, String subfolder, String array,
			String firstKey, String secondKey) {
		String[] names = new File(folder, subfolder).list();
		Arrays.sort(names);
		StringBuilder json = new StringBuilder("{\"" + array + "\":[");
		for (int i = 0; i < names.length; i++) {
			String url = "http://localhost:" + port + "/" + subfolder + "/" + names[i];
			String first = subfolder.equals("apps")
					? "market://details?id=" + names[i].replaceFirst("\\.[^.]*$", "") : url;
			json.append(i == 0 ? "" : ",").append("{\"" + firstKey + "\":\"" + first + "\",\""
					+ secondKey + "\":\"" + url + "\"}");
		}
		return json.append("]}").toString();
	}
}
