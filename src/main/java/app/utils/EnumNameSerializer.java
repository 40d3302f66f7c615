/*
 * Base kotlinx serializer that writes an enum constant as a string and reads it back. The
 * constructor builds two maps from the given constants, constant to serial name and serial name to
 * constant, each name coming from the constant's @SerialName annotation or else its plain name.
 * serialize and deserialize consult only these maps. The descriptor is a string primitive named
 * after the concrete subclass.
 */
package app.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class EnumNameSerializer implements KSerializer {
   public static final int $stable = 8;
   private final String className;
   private final Map lookup;
   private final Map revLookup;
   private final Enum defaultValue;
   private final SerialDescriptor descriptor;

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (Enum) value);
   }

   @Override
   public Enum deserialize(Decoder decoder) {
      // A string with no mapped constant decodes to defaultValue rather than failing.
      Enum value = (Enum) this.revLookup.get(decoder.decodeString());
      return value == null ? this.defaultValue : value;
   }

   public void serialize(Encoder encoder, Enum value) {
      // getValue throws NoSuchElementException for a constant that was not in the array passed to
      // the constructor.
      encoder.encodeString((String) MapsKt.getValue(this.lookup, value));
   }

   public EnumNameSerializer(Enum[] values, Enum defaultValue) {
      super();
      this.defaultValue = defaultValue;
      this.className = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
      // Capacity is mapCapacity of the constant count, but never below 16.
      Map nameByValue = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));

      for (Enum element : values) {
         nameByValue.put(element, this.serialNameOf(element));
      }

      this.lookup = nameByValue;
      Map valueByName = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));

      for (Enum element : values) {
         // If two constants share a serial name, the later one in the array wins when decoding.
         valueByName.put(this.serialNameOf(element), element);
      }

      this.revLookup = valueByName;
      this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(this.className, PrimitiveKind.STRING.INSTANCE);
   }

   private final String serialNameOf(Enum name) {
      try {
         // Reads the annotation from the public field that holds the constant; any reflection
         // failure is rethrown unchanged.
         SerialName label = name.getClass().getField(name.name()).getAnnotation(SerialName.class);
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
   public SerialDescriptor getDescriptor() {
      return this.descriptor;
   }

   // Rethrows the reflection failure unchanged without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
