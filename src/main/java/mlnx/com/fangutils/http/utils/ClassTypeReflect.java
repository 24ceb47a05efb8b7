/*
 * Reads the first actual type argument of a class's generic superclass, so a subclass of Base<Bar>
 * yields Bar.
 */
package mlnx.com.fangutils.http.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassTypeReflect {

    private static Type getGenericType(int index, Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            // A superclass without type arguments is returned as is, not a type argument.
            return clazz.getGenericSuperclass();
        }

        ParameterizedType param = (ParameterizedType) type;
        Type[] params = param.getActualTypeArguments();
        if (index >= params.length || index < 0) {
            throw new RuntimeException("Index outof bounds");
        }
        // An argument that is itself parameterized or a type variable falls back to Object.class.
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }
        return params[index];
    }

    public static Type getModelClazz(Class<?> clazz) {
        return getGenericType(0, clazz);
    }
}
