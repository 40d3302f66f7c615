package app.ssh

import java.util.Date
import kotlinx.serialization.KSerializer

/**
 * DateSerializer as a Kotlin object. The serialization compiler plugin instantiates a `with =`
 * serializer that is a class through its primary constructor, which a Java class has not (its
 * back end fails looking for one); an object it reads as is.
 */
@Suppress("UNCHECKED_CAST")
object DateLongSerializer : KSerializer<Date> by (DateSerializer.INSTANCE as KSerializer<Date>)
