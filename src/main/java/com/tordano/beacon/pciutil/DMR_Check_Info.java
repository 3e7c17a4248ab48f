/*
 * Holds one device's name, key and check-in time as immutable fields, used as entries of the
 * shared check-in list that DmrCheckinTask searches with contains.
 */
package com.tordano.beacon.pciutil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DMR_Check_Info {
   public final String deviceName;
   public final String deviceKey;
   public final Calendar timestamp;

   public DMR_Check_Info(String name, String key, Calendar time) {
      this.deviceName = name;
      this.deviceKey = key;
      this.timestamp = time;
      (new SimpleDateFormat("yyyyMMddHHmmss")).format(time.getTime());
   }

   /**
    * Equality uses only name and key, so two check-ins of one device at different times count as
    * equal.
    */
   @Override
   public final boolean equals(Object obj) {
      DMR_Check_Info other = (DMR_Check_Info)obj;
      return other.deviceName.equals(this.deviceName) && other.deviceKey.equals(this.deviceKey);
   }
}
