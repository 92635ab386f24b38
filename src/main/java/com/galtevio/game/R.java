package com.galtevio.game;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int cursorColor = 2130903391;
      public static final int cursorWidth = 2130903393;
      public static final int font = 2130903548;
      public static final int hideLineWhenFilled = 2130903588;
      public static final int itemCount = 2130903634;
      public static final int itemHeight = 2130903636;
      public static final int itemRadius = 2130903647;
      public static final int itemSpacing = 2130903656;
      public static final int itemWidth = 2130903665;
      public static final int lineColor = 2130903753;
      public static final int lineWidth = 2130903756;
      public static final int lkwBackgroundColor = 2130903773;
      public static final int lkwCenterImage = 2130903774;
      public static final int lkwCursor = 2130903775;
      public static final int lkwEdgeColor = 2130903776;
      public static final int lkwEdgeWidth = 2130903777;
      public static final int lkwSecondaryTextSize = 2130903778;
      public static final int lkwTopTextColor = 2130903779;
      public static final int lkwTopTextPadding = 2130903780;
      public static final int lkwTopTextSize = 2130903781;
      public static final int pinAnimationType = 2130903955;
      public static final int pinBackgroundDrawable = 2130903956;
      public static final int pinBackgroundIsSquare = 2130903957;
      public static final int pinCharacterMask = 2130903958;
      public static final int pinCharacterSpacing = 2130903959;
      public static final int pinLineColors = 2130903960;
      public static final int pinLineStroke = 2130903961;
      public static final int pinLineStrokeSelected = 2130903962;
      public static final int pinRepeatedHint = 2130903963;
      public static final int pinTextBottomPadding = 2130903964;
      public static final int pinViewStyle = 2130903965;
      public static final int viewType = 2130904307;

      private attr() {
      }
   }

   public static final class color {
      public static final int colorAccent = 2131034159;
      public static final int colorBlack = 2131034160;
      public static final int colorBlueLight = 2131034161;
      public static final int colorGray = 2131034162;
      public static final int colorLightGray = 2131034163;
      public static final int colorPrimary = 2131034164;
      public static final int colorPrimaryDark = 2131034165;
      public static final int colorRed = 2131034166;
      public static final int colorShadow = 2131034167;
      public static final int colorWhite = 2131034168;

      private color() {
      }
   }

   public static final class dimen {
      public static final int bottomBarHeight = 2131099730;
      public static final int buttonHeight1 = 2131099731;
      public static final int extraLargeSize = 2131099794;
      public static final int extraSmallSize = 2131099795;
      public static final int iconSize = 2131099806;
      public static final int largeSize = 2131099810;
      public static final int logoSize = 2131099811;
      public static final int mediumSize = 2131100237;
      public static final int pv_pin_view_cursor_width = 2131100451;
      public static final int pv_pin_view_item_line_width = 2131100452;
      public static final int pv_pin_view_item_size = 2131100453;
      public static final int pv_pin_view_item_spacing = 2131100454;
      public static final int smallSize = 2131100455;
      public static final int topBarHeight = 2131100464;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int back = 2131165305;
      public static final int bank = 2131165306;
      public static final int bg1 = 2131165307;
      public static final int bitcoin = 2131165308;
      public static final int block = 2131165309;
      public static final int cancel = 2131165318;
      public static final int carddice = 2131165319;
      public static final int check_disable = 2131165320;
      public static final int check_enable = 2131165321;
      public static final int copy = 2131165322;
      public static final int dropb = 2131165328;
      public static final int gate_rate = 2131165329;
      public static final int home1 = 2131165330;
      public static final int live = 2131165350;
      public static final int logosquerecolor = 2131165351;
      public static final int logout = 2131165352;
      public static final int loop = 2131165353;
      public static final int loss = 2131165354;
      public static final int luckynumber = 2131165355;
      public static final int menu1 = 2131165377;
      public static final int otpveri = 2131165429;
      public static final int password = 2131165430;
      public static final int play = 2131165431;
      public static final int profile = 2131165432;
      public static final int rac12 = 2131165433;
      public static final int rac14 = 2131165434;
      public static final int rac15 = 2131165435;
      public static final int rac2 = 2131165436;
      public static final int rac3 = 2131165437;
      public static final int rac4 = 2131165438;
      public static final int rac5 = 2131165439;
      public static final int rac6 = 2131165440;
      public static final int rac7 = 2131165441;
      public static final int rac8 = 2131165442;
      public static final int ract10 = 2131165443;
      public static final int ract11 = 2131165444;
      public static final int ract4 = 2131165445;
      public static final int rate = 2131165446;
      public static final int result = 2131165447;
      public static final int schedule = 2131165448;
      public static final int search = 2131165449;
      public static final int share = 2131165450;
      public static final int sharing = 2131165451;
      public static final int success = 2131165452;
      public static final int tabselected = 2131165453;
      public static final int tabunselected = 2131165454;
      public static final int thumb = 2131165456;
      public static final int transaction = 2131165459;
      public static final int upipayment = 2131165460;
      public static final int user = 2131165461;
      public static final int user3 = 2131165462;
      public static final int wallet1 = 2131165463;
      public static final int whatsapp = 2131165464;
      public static final int win = 2131165465;
      public static final int youtube = 2131165466;

      private drawable() {
      }
   }

   public static final class id {
      public static final int AccNoUpiIbanId = 2131230721;
      public static final int AccountScreenId = 2131230722;
      public static final int AccountTypeId = 2131230723;
      public static final int AddBankWalletId = 2131230724;
      public static final int AddBankWalletListPanelId = 2131230725;
      public static final int AddId = 2131230726;
      public static final int AmountId = 2131230727;
      public static final int BackId = 2131230730;
      public static final int BankAccountId = 2131230731;
      public static final int BankNameId = 2131230732;
      public static final int BankPanel1Id = 2131230733;
      public static final int BankWalletListPanelId = 2131230734;
      public static final int BetRecordHistoryId = 2131230735;
      public static final int CancelId = 2131230737;
      public static final int CancelToDepositAmountId = 2131230738;
      public static final int CartPanelId = 2131230739;
      public static final int CategoryId = 2131230740;
      public static final int ClosePanaId = 2131230741;
      public static final int ClosingTimeId = 2131230742;
      public static final int ContactUsId = 2131230743;
      public static final int DateId = 2131230744;
      public static final int DepositAmountId = 2131230745;
      public static final int DepositHistoryId = 2131230746;
      public static final int DepositHistoryTabId = 2131230747;
      public static final int DepositeHistoryId = 2131230748;
      public static final int DigitId = 2131230749;
      public static final int GameNameId = 2131230751;
      public static final int GameRateDId = 2131230752;
      public static final int GameRateId = 2131230753;
      public static final int GameRateTabId = 2131230754;
      public static final int GooglePayNoId = 2131230755;
      public static final int IconId = 2131230756;
      public static final int JodiId = 2131230757;
      public static final int LogoutDId = 2131230758;
      public static final int LotteryAmountId = 2131230759;
      public static final int LotteryCategoryTypeId = 2131230760;
      public static final int LotteryDateId = 2131230761;
      public static final int LotteryGameTypeId = 2131230762;
      public static final int LotteryId = 2131230763;
      public static final int LotteryListId = 2131230764;
      public static final int LotteryNameId = 2131230765;
      public static final int LotteryNumbersId = 2131230766;
      public static final int LotteryRateId = 2131230767;
      public static final int LuckyNumberButtonId = 2131230768;
      public static final int MobileDId = 2131230770;
      public static final int MyAccountDId = 2131230771;
      public static final int MyBidsID = 2131230772;
      public static final int MyBidsTabID = 2131230773;
      public static final int NameDId = 2131230775;
      public static final int NumberCardListId = 2131230776;
      public static final int NumberId = 2131230777;
      public static final int NumberListId = 2131230778;
      public static final int OpenLinkId = 2131230779;
      public static final int OpenPanaId = 2131230780;
      public static final int OpeningTimeId = 2131230781;
      public static final int OrderAmountId = 2131230782;
      public static final int PaytmPayNoId = 2131230783;
      public static final int PhonePayNoId = 2131230784;
      public static final int PlayResultButtonBgId = 2131230785;
      public static final int ProceedToDepositAmountId = 2131230786;
      public static final int ProceedToWithdrawAmountId = 2131230787;
      public static final int RedeemAmountId = 2131230788;
      public static final int RedeemHistoryId = 2131230789;
      public static final int RedeemTabId = 2131230790;
      public static final int RefNoId = 2131230791;
      public static final int ResultNumberId = 2131230792;
      public static final int ScrollDataId = 2131230798;
      public static final int SelectGooglePayId = 2131230799;
      public static final int SelectNumberId = 2131230800;
      public static final int SelectPaytmPayId = 2131230801;
      public static final int SelectPhonePayId = 2131230802;
      public static final int SelectionTypeId = 2131230803;
      public static final int ShareId = 2131230804;
      public static final int SkipId = 2131230805;
      public static final int StatusId = 2131230806;
      public static final int StatusMsgId = 2131230807;
      public static final int TabListId = 2131230810;
      public static final int TabValueId = 2131230811;
      public static final int UpdateBankWalletId = 2131230812;
      public static final int UpdatePanelId = 2131230813;
      public static final int VersionNameId = 2131230814;
      public static final int WalletDId = 2131230815;
      public static final int WalletHId = 2131230816;
      public static final int WonAmountId = 2131230817;
      public static final int YoutubeId = 2131230818;
      public static final int addBankAccountId = 2131230877;
      public static final int addedAccountListId = 2131230878;
      public static final int btSignupSubmit = 2131230908;
      public static final int cancelId = 2131230912;
      public static final int closeId = 2131230931;
      public static final int continueId = 2131230941;
      public static final int currentAppVersionId = 2131230947;
      public static final int depositAmountId = 2131230959;
      public static final int downloadFromServerId = 2131230973;
      public static final int drawerLayout = 2131230982;
      public static final int etSignupMobile = 2131230998;
      public static final int etSignupName = 2131230999;
      public static final int fromBottom = 2131231018;
      public static final int gameTypeId = 2131231021;
      public static final int homeDrawerId = 2131231035;
      public static final int image = 2131231044;
      public static final int jodiId = 2131231053;
      public static final int line = 2131231061;
      public static final int list_drop_down = 2131231066;
      public static final int loadingLayoutId = 2131231068;
      public static final int logout = 2131231069;
      public static final int mWebViewId = 2131231071;
      public static final int mobileId = 2131231100;
      public static final int mobileNoId = 2131231101;
      public static final int mobileVerifiedId = 2131231102;
      public static final int msgId = 2131231110;
      public static final int nameId = 2131231135;
      public static final int none = 2131231148;
      public static final int openId = 2131231157;
      public static final int otcId = 2131231172;
      public static final int otpId = 2131231173;
      public static final int passingId = 2131231183;
      public static final int pattiId = 2131231187;
      public static final int popIn = 2131231191;
      public static final int rectangle = 2131231199;
      public static final int redeemBankWalletId = 2131231201;
      public static final int refCodeId = 2131231202;
      public static final int refNumberId = 2131231203;
      public static final int requestOTPId = 2131231205;
      public static final int resendOTPId = 2131231206;
      public static final int searchPanelId = 2131231224;
      public static final int searchValueId = 2131231225;
      public static final int selectNumberDigitId = 2131231236;
      public static final int shareBankId = 2131231240;
      public static final int signInId = 2131231247;
      public static final int signUpId = 2131231248;
      public static final int stepDownload1Id = 2131231276;
      public static final int stepDownload2Id = 2131231277;
      public static final int submitId = 2131231281;
      public static final int swipeToRefresh = 2131231284;
      public static final int tab1Id = 2131231285;
      public static final int tab2Id = 2131231286;
      public static final int tab3Id = 2131231287;
      public static final int text1Id = 2131231303;
      public static final int text2Id = 2131231305;
      public static final int timeId = 2131231321;
      public static final int tv_dropdown = 2131231340;
      public static final int walletAmountId = 2131231356;
      public static final int whatsAppNumberId = 2131231358;
      public static final int withdrawAmountId = 2131231361;
      public static final int withdrawalHistoryId = 2131231362;

      private id() {
      }
   }

   public static final class layout {
      public static final int account = 2131427356;
      public static final int activity_bet_record_screen = 2131427357;
      public static final int activity_deposit_history = 2131427358;
      public static final int activity_game_rate = 2131427359;
      public static final int activity_lottery_number = 2131427360;
      public static final int activity_upipay = 2131427361;
      public static final int activity_withdraw_history = 2131427362;
      public static final int add_bank_deatil = 2131427363;
      public static final int bet_record_full_history_item = 2131427364;
      public static final int blocked_user = 2131427365;
      public static final int deposit_account_item = 2131427367;
      public static final int deposit_history_item = 2131427368;
      public static final int diposit_activity = 2131427384;
      public static final int drawer = 2131427385;
      public static final int drop_down_list = 2131427386;
      public static final int game_category_item = 2131427387;
      public static final int game_number_item = 2131427388;
      public static final int game_rate_item = 2131427389;
      public static final int home_screen = 2131427390;
      public static final int loading = 2131427393;
      public static final int loading_layout = 2131427394;
      public static final int lottery_list_item = 2131427395;
      public static final int lottery_number_selection = 2131427396;
      public static final int lottery_result_history_item = 2131427397;
      public static final int lottery_result_screen = 2131427398;
      public static final int lucky_number_dialog = 2131427399;
      public static final int number_list = 2131427457;
      public static final int number_list_2 = 2131427458;
      public static final int number_list_double_pana = 2131427459;
      public static final int number_list_jodi = 2131427460;
      public static final int number_list_single_pana = 2131427461;
      public static final int number_singil_digit = 2131427462;
      public static final int number_triple_pana = 2131427463;
      public static final int otp_verification = 2131427464;
      public static final int server_shut_down = 2131427468;
      public static final int signin = 2131427469;
      public static final int signup = 2131427470;
      public static final int singlevariabledialogitem = 2131427471;
      public static final int splashscreen = 2131427472;
      public static final int success_alert = 2131427473;
      public static final int tab_list_item = 2131427475;
      public static final int user_link_account = 2131427476;
      public static final int withdraw = 2131427477;
      public static final int withdraw_history_item = 2131427478;

      private layout() {
      }
   }

   public static final class string {
      public static final int alphabetOnlyWithSpace = 2131623963;
      public static final int app_name = 2131623965;
      public static final int numberAlphabet = 2131624092;
      public static final int numberOnly = 2131624093;

      private string() {
      }
   }

   public static final class style {
      public static final int AppTheme = 2131689483;
      public static final int FullScreenDialogStyle = 2131689763;
      public static final int PinWidget_PinView = 2131689784;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] LuckyWheelView = new int[]{2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781};
      public static final int LuckyWheelView_lkwBackgroundColor = 0;
      public static final int LuckyWheelView_lkwCenterImage = 1;
      public static final int LuckyWheelView_lkwCursor = 2;
      public static final int LuckyWheelView_lkwEdgeColor = 3;
      public static final int LuckyWheelView_lkwEdgeWidth = 4;
      public static final int LuckyWheelView_lkwSecondaryTextSize = 5;
      public static final int LuckyWheelView_lkwTopTextColor = 6;
      public static final int LuckyWheelView_lkwTopTextPadding = 7;
      public static final int LuckyWheelView_lkwTopTextSize = 8;
      public static final int[] MyTextView = new int[]{2130903548};
      public static final int MyTextView_font = 0;
      public static final int[] PinEntryEditText = new int[]{2130903955, 2130903956, 2130903957, 2130903958, 2130903959, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964};
      public static final int PinEntryEditText_pinAnimationType = 0;
      public static final int PinEntryEditText_pinBackgroundDrawable = 1;
      public static final int PinEntryEditText_pinBackgroundIsSquare = 2;
      public static final int PinEntryEditText_pinCharacterMask = 3;
      public static final int PinEntryEditText_pinCharacterSpacing = 4;
      public static final int PinEntryEditText_pinLineColors = 5;
      public static final int PinEntryEditText_pinLineStroke = 6;
      public static final int PinEntryEditText_pinLineStrokeSelected = 7;
      public static final int PinEntryEditText_pinRepeatedHint = 8;
      public static final int PinEntryEditText_pinTextBottomPadding = 9;
      public static final int[] PinView = new int[]{16843056, 16843090, 2130903391, 2130903393, 2130903588, 2130903634, 2130903636, 2130903647, 2130903656, 2130903665, 2130903753, 2130903756, 2130904307};
      public static final int[] PinViewTheme = new int[]{2130903965};
      public static final int PinViewTheme_pinViewStyle = 0;
      public static final int PinView_android_cursorVisible = 1;
      public static final int PinView_android_itemBackground = 0;
      public static final int PinView_cursorColor = 2;
      public static final int PinView_cursorWidth = 3;
      public static final int PinView_hideLineWhenFilled = 4;
      public static final int PinView_itemCount = 5;
      public static final int PinView_itemHeight = 6;
      public static final int PinView_itemRadius = 7;
      public static final int PinView_itemSpacing = 8;
      public static final int PinView_itemWidth = 9;
      public static final int PinView_lineColor = 10;
      public static final int PinView_lineWidth = 11;
      public static final int PinView_viewType = 12;

      private styleable() {
      }
   }
}
