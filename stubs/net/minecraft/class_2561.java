// Stand-in for Minecraft's Text and MutableText: literal or translated text with appended parts, rendered by getString.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_2561 {
    /** The loaded language: translation key to English text. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s|%%");
    private final String literal;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String literal, Object[] args) { this.literal = literal; this.args = args; }

    public static class_2561 method_43470(String text) { return new class_2561(text, null); }

    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }

    public class_2561 method_10852(class_2561 text) { siblings.add(text); return this; }

    public String getString() {
        StringBuilder out = new StringBuilder();
        if (args == null) {
            out.append(literal);
        } else {
            Matcher m = ARGUMENT.matcher(LANGUAGE.getOrDefault(literal, literal));
            int next = 0;
            while (m.find()) {
                String replacement = "%";
                if (!m.group().equals("%%")) {
                    int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                    // An index past the arguments gives empty text in this stub, whereas Minecraft
                    // treats the translation as failed and shows the translated string
                    // unformatted.
                    Object arg = index < args.length ? args[index] : "";
                    replacement = arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
                }
                m.appendReplacement(out, Matcher.quoteReplacement(replacement));
            }
            m.appendTail(out);
        }
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
