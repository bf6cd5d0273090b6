/*
 * Stands for the game's native engine, which is not here. The shadows beside
 * this class answer the natives the shell declares and report each call here, with its arguments;
 * the string table answers each index with a stable placeholder built from the index, never a text.
 * A script makes the engine's calls into Java: one call a line, a method of a class with literal
 * arguments (for example  com.sellerex.titan.GoogleAppLicensing.checkAccess()  or
 * com.sellerex.titan.GameApp.requestIntegrityToken("nonce")  ); an instance method is called on the
 * running game activity, or on the object of that class the script made or got last (the engine
 * holds the objects it makes: new com.sellerex.titan.TitanWebView() ). An argument may itself be
 * such a call, whose result is passed. Blank lines and lines starting with # are skipped.
 * The engine's own settings (the account SDK's configuration, for one) are read from a properties
 * file named by the system property engine.settings; without it each setting has its default.
 */
package engine;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class Engine {
    private static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** The objects the script made or got, the last of each class. */
    private static final Map<Class<?>, Object> objects = new LinkedHashMap<>();

    private Engine() {}

    /** Every call the engine received (and each script line it ran, marked "> "), in order. */
    public static List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public static void record(String method, Object... args) {
        StringBuilder line = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i == 0 ? "" : ", ").append(show(args[i]));
        }
        calls.add(line.append(')').toString());
    }

    private static String show(Object arg) {
        if (arg instanceof String) {
            return '"' + (String) arg + '"';
        }
        return arg instanceof Class ? ((Class<?>) arg).getName() : String.valueOf(arg);
    }

    /** The engine's settings: the properties file named by the system property engine.settings. */
    public static Properties settings() {
        Properties settings = new Properties();
        String file = System.getProperty("engine.settings", "");
        if (!file.isEmpty()) {
            try (java.io.Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                settings.load(in);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return settings;
    }

    /** The string table's entry at index. */
    static String string(int index) {
        return "str" + index;
    }

    /** Fills the owner's static String fields still unset, each from the index and its name. */
    static void fillFields(Class<?> owner, int index) {
        for (Field field : owner.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) || field.getType() != String.class) {
                continue;
            }
            try {
                field.setAccessible(true);
                if (field.get(null) != null) {
                    continue;
                }
                String value = string(index) + "." + field.getName();
                if (Modifier.isFinal(modifiers)) {
                    // As the engine's JNI does: a static final field is set all the same.
                    sun.misc.Unsafe unsafe = unsafe();
                    unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
                } else {
                    field.set(null, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static sun.misc.Unsafe unsafe() throws ReflectiveOperationException {
        Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return (sun.misc.Unsafe) field.get(null);
    }

    /** Makes one scripted call; returns what it returned. */
    public static Object run(String line, Object activity) throws Throwable {
        calls.add("> " + line);
        Object result = call(line.trim(), activity);
        if (result != null && !(result instanceof String || result instanceof Number || result instanceof Boolean)) {
            synchronized (objects) {
                objects.put(result.getClass(), result);
            }
        }
        return result;
    }

    /** The object of the type the script made or got last. */
    public static Object last(Class<?> type) {
        synchronized (objects) {
            Object found = null;
            for (Object object : objects.values()) {
                found = type.isInstance(object) ? object : found;
            }
            return found;
        }
    }

    private static Object call(String line, Object activity) throws Throwable {
        int open = line.indexOf('(');
        int close = line.lastIndexOf(')');
        if (open < 0 || close < open) {
            throw new IllegalArgumentException("not a call: " + line);
        }
        String target = line.substring(0, open).trim();
        List<Object> args = parseArgs(line.substring(open + 1, close), activity);
        if (target.startsWith("new ")) {
            Class<?> type = Class.forName(target.substring(4).trim(), true, Engine.class.getClassLoader());
            for (Constructor<?> constructor : type.getConstructors()) {
                Object[] values = constructor.getParameterCount() == args.size() ? convert(constructor.getParameterTypes(), args) : null;
                if (values != null) {
                    try {
                        return constructor.newInstance(values);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException(line);
        }
        int dot = target.lastIndexOf('.');
        Class<?> type = Class.forName(target.substring(0, dot), true, Engine.class.getClassLoader());
        String name = target.substring(dot + 1);
        Object instance = type.isInstance(activity) ? activity : last(type);
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.size()) {
                continue;
            }
            Object[] values = convert(method.getParameterTypes(), args);
            boolean isStatic = Modifier.isStatic(method.getModifiers());
            if (values == null || (!isStatic && instance == null)) {
                continue;
            }
            try {
                return method.invoke(isStatic ? null : instance, values);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        throw new NoSuchMethodException(line);
    }

    private static List<Object> parseArgs(String text, Object activity) throws Throwable {
        List<Object> args = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == ' ' || c == ',') {
                i++;
            } else if (c == '"') {
                StringBuilder s = new StringBuilder();
                for (i++; text.charAt(i) != '"'; i++) {
                    s.append(text.charAt(i) == '\\' ? text.charAt(++i) : text.charAt(i));
                }
                args.add(s.toString());
                i++;
            } else {
                int end = i;
                for (int depth = 0; end < text.length() && (depth > 0 || text.charAt(end) != ','); end++) {
                    depth += text.charAt(end) == '(' ? 1 : text.charAt(end) == ')' ? -1 : 0;
                }
                String token = text.substring(i, end).trim();
                args.add(token.endsWith(")") ? new Nested(call(token, activity)) : literal(token));
                i = end;
            }
        }
        return args;
    }

    /** The result of a call given as an argument: passed as it is. */
    private static final class Nested {
        final Object value;

        Nested(Object value) {
            this.value = value;
        }
    }

    private static Object literal(String token) {
        switch (token) {
            case "null": return null;
            case "true": return true;
            case "false": return false;
            default:
                if (token.endsWith("L")) {
                    return Long.parseLong(token.substring(0, token.length() - 1));
                }
                return token.contains(".") || token.endsWith("f") ? (Object) Double.parseDouble(token) : (Object) Integer.parseInt(token);
        }
    }

    /** The arguments as the parameter types take them, or null if they don't fit. */
    private static Object[] convert(Class<?>[] types, List<Object> args) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            Object arg = args.get(i);
            if (arg instanceof Nested) {
                arg = ((Nested) arg).value;
                if (arg != null && !(type.isPrimitive() ? isBoxOf(type, arg) : type.isInstance(arg))) {
                    return null;
                }
            } else if (arg == null) {
                if (type.isPrimitive()) {
                    return null;
                }
            } else if (arg instanceof String) {
                if (type == byte[].class) {
                    arg = ((String) arg).getBytes(StandardCharsets.UTF_8);
                } else if (!type.isAssignableFrom(String.class)) {
                    return null;
                }
            } else if (arg instanceof Boolean) {
                if (type != boolean.class && type != Boolean.class) {
                    return null;
                }
            } else {
                Number n = (Number) arg;
                if (type == int.class || type == Integer.class) {
                    arg = n.intValue();
                } else if (type == long.class || type == Long.class) {
                    arg = n.longValue();
                } else if (type == float.class || type == Float.class) {
                    arg = n.floatValue();
                } else if (type == double.class || type == Double.class) {
                    arg = n.doubleValue();
                } else if (type == short.class || type == Short.class) {
                    arg = n.shortValue();
                } else if (type == byte.class || type == Byte.class) {
                    arg = n.byteValue();
                } else {
                    return null;
                }
            }
            values[i] = arg;
        }
        return values;
    }

    private static boolean isBoxOf(Class<?> primitive, Object value) {
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(primitive, 1), 0).getClass().isInstance(value);
    }
}
