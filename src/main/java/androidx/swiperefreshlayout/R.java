package androidx.swiperefreshlayout;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int swipeRefreshLayoutProgressSpinnerBackgroundColor = 2130904111;

      private attr() {
      }
   }

   public static final class styleable {
      public static final int[] SwipeRefreshLayout = new int[]{2130904111};
      public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;

      private styleable() {
      }
   }
}
