package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for ksoap2-android (not on Maven Central): posts a SOAP 1.1 envelope over
 * HttpURLConnection and reads the reply body into envelope.bodyIn. A SOAP fault throws IOException.
 */
public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapObject out = (SoapObject) envelope.bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		// envelope.version is never read: the SOAP 1.1 namespace is always written, whereas ksoap2
		// chooses the envelope namespace from the version.
		xml.append("<v:Envelope xmlns:v=\"").append(SoapEnvelope.ENV).append("\"><v:Body>");
		xml.append("<n0:").append(out.getName()).append(" xmlns:n0=\"").append(escape(out.getNamespace())).append("\">");
		for (Map.Entry<String, Object> p : out.getProperties().entrySet())
			xml.append('<').append(p.getKey()).append('>').append(escape(String.valueOf(p.getValue())))
					.append("</").append(p.getKey()).append('>');
		xml.append("</n0:").append(out.getName()).append("></v:Body></v:Envelope>");

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream os = conn.getOutputStream();
		os.write(xml.toString().getBytes(StandardCharsets.UTF_8));
		os.close();
		int code = conn.getResponseCode();
		InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
		if (in == null)
			throw new IOException("HTTP " + code);
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, "UTF-8");
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Body")) {
					parser.nextTag();
					Object read = read(parser);
					SoapObject body = read instanceof SoapObject ? (SoapObject) read : new SoapObject(null, parser.getName());
					if (body.getName().equals("Fault"))
						throw new IOException("SOAP fault: " + body.getProperties().get("faultstring"));
					envelope.bodyIn = body;
					return;
				}
			}
			throw new XmlPullParserException("no SOAP body");
		} finally {
			in.close();
		}
	}

	/** Reads the element at the parser's start tag: a SoapObject when it has child elements, else its text. */
	private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		boolean hasChildren = false;
		StringBuilder text = new StringBuilder();
		int event;
		while ((event = parser.next()) != XmlPullParser.END_TAG) {
			if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				object.addProperty(name, read(parser));
				hasChildren = true;
			}
		}
		// Leaf values come back as plain Strings in this stub, where ksoap2's serialization
		// envelope gives SoapPrimitive objects.
		return hasChildren ? object : text.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
