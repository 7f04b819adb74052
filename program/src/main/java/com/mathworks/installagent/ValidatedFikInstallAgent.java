/*
 * Accepts the product number range used by the install agent, needs no license file, and reports
 * activation as allowed while JIT and TEU are off.
 */
package com.mathworks.installagent;

import com.mathworks.install.Product;
import com.mathworks.install.ValidatedFik;

final class ValidatedFikInstallAgent implements ValidatedFik
{
   @Override
   public String get()
   {
      return "";
   }

   public boolean canActivate()
   {
      return true;
   }

   public boolean canInstall(Product product, long apiLevels)
   {
      final int number = product.getProductNumber();
      // Both bounds are inclusive. For example, 35000 and 36000 pass, and 36001 fails.
      return number >= 35000 && number <= 36000;
   }

   @Override
   public boolean requiresLicenseFile()
   {
      return false;
   }

   public boolean isJITEnabledFik()
   {
      return false;
   }

   public boolean isTEUEnabledFik()
   {
      return false;
   }
}
