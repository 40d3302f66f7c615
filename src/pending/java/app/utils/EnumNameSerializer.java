package app.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serializes enum constants by serial name, which is the annotated value when present and the
 * constant name otherwise.
 */
public abstract class EnumNameSerializer implements yw.c_2 {
   public static final int $stable = 8;
   private final String className;
   private final Map lookup;
   private final Map revLookup;
   private final Enum defaultValue;
   private final ax.f_2 descriptor;

   @Override
   public void serialize(bx.f_2 encoder, Object value) {
      serialize(encoder, (Enum) value);
   }

   @Override
   public Enum deserialize(bx.e_2 decoder) {
      // An unknown name decodes to defaultValue instead of failing, so new server values stay
      // readable.
      Enum value = (Enum) this.revLookup.get(decoder.A());
      return value == null ? this.defaultValue : value;
   }

   public void serialize(bx.f_2 encoder, Enum value) {
      // The lookup map is built from every constant, so each value passed in has a name.
      encoder.F((String) mv.u0_2.i(this.lookup, value));
   }

   public EnumNameSerializer(Enum[] values, Enum defaultValue) {
      super();
      this.defaultValue = defaultValue;
      this.className = aw.n0_2.b(this.getClass()).c();
      // The map capacity is based on the number of constants, with 16 as the minimum.
      Map nameByValue = new LinkedHashMap(gw.m_2.e(mv.u0_2.e(values.length), 16));

      for (Enum element : values) {
         nameByValue.put(element, this.serialNameOf(element));
      }

      this.lookup = nameByValue;
      Map valueByName = new LinkedHashMap(gw.m_2.e(mv.u0_2.e(values.length), 16));

      // If two constants share a serial name, the later one wins when decoding.
      for (Enum element : values) {
         valueByName.put(this.serialNameOf(element), element);
      }

      this.revLookup = valueByName;
      this.descriptor = ax.k_2.b(this.className, ax.e_2.i_2.a);
   }

   /**
    * Reads the annotation from the enum constant's field by reflection. Any reflection failure is
    * rethrown unchanged.
    */
   private final String serialNameOf(Enum name) {
      try {
         yw.o_2 label = (yw.o_2) name.getClass().getField(name.name()).getAnnotation(yw.o_2.class);
         String value;
         if (label != null) {
            value = label.value();
            if (value != null) {
               return value;
            }
         }

         return name.name();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public ax.f_2 getDescriptor() {
      return this.descriptor;
   }

   // Rethrows the reflection failure unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
