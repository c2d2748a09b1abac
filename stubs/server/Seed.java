// Part of the stand-in for the product's back end: the seed data (catalogue, banners, tab bar,
// pop-ups, regions) read from stubs/server/seed.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The seed data, read once at start from {@code stubs/server/seed.json} (relative to the working
 * directory, the project root), or from the file named by the system property
 * {@code stubserver.seed}. Image names in it ("img:banner1") become URLs on this server.
 */
public class Seed {
    static final String FILE = "stubs/server/seed.json";

    private final JSONObject root;

    private Seed(JSONObject root) {
        this.root = root;
    }

    static Seed load() {
        String path = System.getProperty("stubserver.seed", FILE);
        File file = new File(path);
        try (InputStream in = file.exists() ? new FileInputStream(file)
                : Seed.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed data not found: " + file.getAbsolutePath());
            }
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            text = text.replace("\"img:", "\"http://" + StubServer.HOST + ":" + StubServer.PORT + "/img/");
            return new Seed(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data " + file.getAbsolutePath(), e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A fresh deep copy of a top-level object, so callers may change it. */
    public JSONObject object(String name) {
        JSONObject value = root.getJSONObject(name);
        return value == null ? new JSONObject(true) : copy(value);
    }

    /** A fresh deep copy of a top-level array, so callers may change it. */
    public JSONArray array(String name) {
        JSONArray value = root.getJSONArray(name);
        return value == null ? new JSONArray() : copy(value);
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T json) {
        return (T) JSON.parse(JSON.toJSONString(json), Feature.OrderedField);
    }
}
