package app.bridge;

import java.lang.reflect.Constructor;

/** Names an optional extension class and the parameter types of its constructor. */
public class ExtensionSource {
  public String className;
  public Class<?>[] parameterTypes;

  public ExtensionSource(String className, Class<?>... parameterTypes) {
    this.className = className;
    this.parameterTypes = parameterTypes;
  }

  public Constructor<?> findConstructor() throws ClassNotFoundException, NoSuchMethodException {
    return Class.forName(className).getConstructor(parameterTypes);
  }

  public static void reject(String message) {
    throw new IllegalArgumentException(message);
  }
}
