// Stand-in for the ShowAPI routes of the riddle part (151-2 random riddle, 1618-3 random brain
// teaser, 950-1 acrostic poems) and for the audio host of the 笠翁对韵 chapter recordings.
// Riddles and teasers come from data/riddles-miyu.tsv and data/riddles-jizhuanwan.tsv; acrostic
// poems are composed from the request (key characters, line length, position, rhyme) out of the
// real poem lines in data/riddles-shiju.tsv, each with its rhyme class. Each chapter recording is a short silent WAV.
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class RiddleRoutes {

    private static final Gson GSON = new Gson();

    public static void register() {
        StubServer.ROUTES.put("/151-2", RiddleRoutes::randomRiddle);
        StubServer.ROUTES.put("/1618-3", RiddleRoutes::randomTeaser);
        StubServer.ROUTES.put("/950-1", RiddleRoutes::acrosticPoems);
        // The app asks for "《笠翁对韵》NN.mp3", NN the two-digit chapter number (30 chapters).
        for (int chapter = 1; chapter <= 30; chapter++) {
            StubServer.ROUTES.put(String.format("/《笠翁对韵》%02d.mp3", chapter), params -> silentWav());
        }
    }

    /** 151-2: one riddle, the one at "page" (1-based) if given, else a random one. */
    static String randomRiddle(Map<String, String> params) {
        List<String[]> rows = StubServer.data("riddles-miyu.tsv");
        int index = pick(params, rows.size());
        String[] row = rows.get(index);
        Map<String, Object> riddle = new LinkedHashMap<>();
        riddle.put("title", row[0]);
        riddle.put("answer", row[1]);
        riddle.put("typeName", row[2]);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("allNum", rows.size());
        page.put("allPages", rows.size());
        page.put("currentPage", index + 1);
        page.put("maxResult", 1);
        page.put("contentlist", List.of(riddle));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ret_code", 0);
        body.put("pagebean", page);
        return answer(body);
    }

    /** 1618-3: one brain teaser, the one at "page" (1-based) if given, else a random one. */
    static String randomTeaser(Map<String, String> params) {
        List<String[]> rows = StubServer.data("riddles-jizhuanwan.tsv");
        String[] row = rows.get(pick(params, rows.size()));
        Map<String, Object> teaser = new LinkedHashMap<>();
        teaser.put("question", row[0]);
        teaser.put("answer", row[1]);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ret_code", 0);
        body.put("list", List.of(teaser));
        return answer(body);
    }

    private static int pick(Map<String, String> params, int size) {
        String page = params.get("page");
        if (page != null && page.matches("\\d+") && Integer.parseInt(page) >= 1 && Integer.parseInt(page) <= size) {
            return Integer.parseInt(page) - 1;
        }
        return ThreadLocalRandom.current().nextInt(size);
    }

    /**
     * 950-1: up to three acrostic poems. Line i carries key character i at the position "type"
     * asks for (1 head, 2 tail, 3 middle, 4 moving right line by line, 5 moving left), "num"
     * characters a line (5 or 7). "yayuntype" picks the rhyming lines: 1 the even lines on one
     * rhyme, 2 the even lines with a new rhyme every four lines, 3 lines 1, 2 and the even lines.
     * A real line with the character in place (and the rhyme) is taken when the data has one;
     * otherwise a real line of that rhyme gets the character put in place.
     */
    static String acrosticPoems(Map<String, String> params) {
        String key = params.getOrDefault("key", "");
        String num = params.getOrDefault("num", "");
        int type = number(params.get("type"), 1);
        int yayuntype = number(params.get("yayuntype"), 1);
        Map<String, Object> body = new LinkedHashMap<>();
        if (key.isEmpty() || !(num.equals("5") || num.equals("7")) || type < 1 || type > 5
                || yayuntype < 1 || yayuntype > 3) {
            body.put("ret_code", -1);
            body.put("remark", "参数错误");
            body.put("list", List.of());
            return answer(body);
        }
        int length = Integer.parseInt(num);
        List<String> pool = new ArrayList<>();
        Map<String, String> rhymeOf = new LinkedHashMap<>();
        for (String[] row : StubServer.data("riddles-shiju.tsv")) {
            if (row[0].length() == length) {
                pool.add(row[0]);
                rhymeOf.put(row[0], row[1]);
            }
        }
        // Rhymes that the pool has, most lines first.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String line : pool) {
            counts.merge(rhymeOf.get(line), 1, Integer::sum);
        }
        List<String> rhymes = new ArrayList<>(counts.keySet());
        rhymes.sort((a, b) -> counts.get(b) - counts.get(a));

        long seed = key.hashCode() * 31L + length * 7L + type * 3L + yayuntype;
        List<String> poems = new ArrayList<>();
        for (int poem = 0; poem < Math.min(3, rhymes.size()); poem++) {
            Random random = new Random(seed + poem);
            List<String> used = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < key.length(); i++) {
                char c = key.charAt(i);
                int p = position(type, i, length);
                boolean rhymed = (i % 2 == 1 || (yayuntype == 3 && i == 0)) && p != length - 1;
                String rhyme = rhymes.get((poem + (yayuntype == 2 ? i / 4 : 0)) % rhymes.size());
                List<String> fitting = new ArrayList<>();
                List<String> near = new ArrayList<>();
                for (String line : pool) {
                    if (used.contains(line) || (rhymed && !rhymeOf.get(line).equals(rhyme))) {
                        continue;
                    }
                    (line.charAt(p) == c ? fitting : near).add(line);
                }
                if (near.isEmpty() && fitting.isEmpty()) {
                    near.addAll(pool);
                }
                String line;
                if (!fitting.isEmpty()) {
                    line = fitting.get(random.nextInt(fitting.size()));
                } else {
                    String base = near.get(random.nextInt(near.size()));
                    used.add(base);
                    line = base.substring(0, p) + c + base.substring(p + 1);
                }
                used.add(line);
                text.append(line).append(i % 2 == 0 ? "，" : "。");
            }
            if (!poems.contains(text.toString())) {
                poems.add(text.toString());
            }
        }
        body.put("ret_code", 0);
        body.put("list", poems);
        return answer(body);
    }

    private static int number(String value, int otherwise) {
        return value != null && value.matches("\\d+") ? Integer.parseInt(value) : otherwise;
    }

    /** Where line i (0-based) carries its key character. */
    static int position(int type, int i, int length) {
        switch (type) {
            case 2:
                return length - 1;
            case 3:
                return length / 2;
            case 4:
                return Math.min(i, length - 1);
            case 5:
                return Math.max(length - 1 - i, 0);
            default:
                return 0;
        }
    }

    private static String answer(Map<String, Object> body) {
        return StubServer.showApi(GSON.toJsonTree(body));
    }

    /**
     * 0.2 s of silence, 16-bit mono at 11025 Hz, as a WAV file. Every byte of it is below 0x80,
     * so the server's UTF-8 encoding of the route's text leaves the bytes as they are.
     */
    static String silentWav() {
        int dataSize = 2205 * 2;
        StringBuilder wav = new StringBuilder();
        wav.append("RIFF");
        int32(wav, 36 + dataSize);
        wav.append("WAVEfmt ");
        int32(wav, 16);
        int16(wav, 1);
        int16(wav, 1);
        int32(wav, 11025);
        int32(wav, 11025 * 2);
        int16(wav, 2);
        int16(wav, 16);
        wav.append("data");
        int32(wav, dataSize);
        for (int i = 0; i < dataSize; i++) {
            wav.append('\0');
        }
        return wav.toString();
    }

    private static void int16(StringBuilder out, int value) {
        out.append((char) (value & 0xff)).append((char) ((value >> 8) & 0xff));
    }

    private static void int32(StringBuilder out, int value) {
        int16(out, value & 0xffff);
        int16(out, (value >> 16) & 0xffff);
    }
}
