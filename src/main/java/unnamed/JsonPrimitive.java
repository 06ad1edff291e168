/*
 * Holds one JSON scalar, which is a String, a Boolean or a Number, and converts it between forms.
 * getAsNumber wraps a string in a LazilyParsedNumber and rejects a Boolean. getAsInt and
 * getAsBigInteger build on getAsNumber and getAsString. equals and hashCode group numbers by kind:
 * the boxed integral types compare by long value, two BigDecimals by compareTo, and other numbers
 * as doubles, while strings and booleans use their own equals.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;

/**
 * A class representing a Json primitive value.  A primitive value
 * is either a String, a Boolean or a Number.
 *
 */
public final class JsonPrimitive extends JsonElement {

  /**
   * Each constructor passes its argument through requireNonNull, so value is never null once the
   * object is built.
   */
  public final Serializable value;

  public JsonPrimitive(Boolean bool) {
    value = Objects.requireNonNull(bool);
  }

  public JsonPrimitive(Number number) {
    value = Objects.requireNonNull(number);
  }

  public JsonPrimitive(String string) {
    value = Objects.requireNonNull(string);
  }

  @Override
  public JsonPrimitive deepCopy() {
    // No copy is made, and callers share the same instance.
    return this;
  }

  @Override
  public final int getAsInt() {
    // Numbers are truncated by intValue, so Double 2.9 gives 2. Strings go through
    // Integer.parseInt, so "2.9" or a Boolean's "true" throws NumberFormatException.
    return value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
  }

  @Override
  public final String getAsString() {
    if (value instanceof String) {
      return (String) value;
    } else if (value instanceof Number) {
      return getAsNumber().toString();
    } else if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    } else {
      throw new AssertionError("Unexpected value type: " + value.getClass());
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }
    // Integral kinds compare by long value, so Integer 5 equals Long 5. A BigInteger on either
    // side switches to exact BigInteger comparison, which avoids truncating it to a long.
    if (isIntegral(this) && isIntegral(other)) {
      if (value instanceof BigInteger || other.value instanceof BigInteger) {
        return getAsBigInteger().equals(other.getAsBigInteger());
      }
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    if (value instanceof Number && other.value instanceof Number) {
      if (value instanceof BigDecimal && other.value instanceof BigDecimal) {
        // Uses compareTo to ignore scale of values, for example 0.0 and 0.00 should be equal
        BigDecimal thisAsBigDecimal = value instanceof BigDecimal ? (BigDecimal) value : NumberLimits.parseBigDecimal(getAsString());
        BigDecimal otherAsBigDecimal = other.value instanceof BigDecimal ? (BigDecimal) other.value : NumberLimits.parseBigDecimal(other.getAsString());
        return thisAsBigDecimal.compareTo(otherAsBigDecimal) == 0;
      }
      // The remaining numeric pairs, such as Double 1.0 and Integer 1, compare as doubles and are
      // equal. NaN counts as equal to NaN here, unlike with ==.
      double thisAsDouble = value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
      double otherAsDouble = other.value instanceof Number ? other.getAsNumber().doubleValue() : Double.parseDouble(other.getAsString());
      return thisAsDouble == otherAsDouble
          || (Double.isNaN(thisAsDouble) && Double.isNaN(otherAsDouble));
    }
    // Strings, booleans, and a number compared with a string fall through to value.equals, so "1"
    // and 1 are unequal.
    return value.equals(other.value);
  }

  /**
   * Only these five boxed classes count as integral. Double, BigDecimal, LazilyParsedNumber and
   * digit strings do not.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  /**
   * Returns the value as a [BigInteger].
   *
   * @throws NumberFormatException for non integer [Number]s
   */
  public final BigInteger getAsBigInteger() {
    if (value instanceof BigInteger) {
      return (BigInteger) value;
    } else if (isIntegral(this)) {
      // An integral value that is not a BigInteger is widened through its long value.
      return BigInteger.valueOf(getAsNumber().longValue());
    } else {
      String value = getAsString();
      return NumberLimits.parseBigInteger(value);
    }
  }

  @Override
  public final int hashCode() {
    if (value == null) {
      return 31;
    }

    if (isIntegral(this)) {
      // Folds the high and low halves of the long together. 5 hashes to 5, and -1 hashes to 0
      // because both halves are all ones.
      long value = getAsNumber().longValue();
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      // A non-integral number hashes the folded bits of its double value.
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  public final Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    } else if (value instanceof String) {
      // The string is not parsed here, so a malformed one fails only when the returned number is
      // read.
      return new LazilyParsedNumber((String) value);
    } else {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
  }
}
