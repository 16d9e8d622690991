/*
 * Converts between layout resource ids, the string tags on inflated root views, and the
 * ViewDataBinding subclass that wraps each of 86 layouts for the Data Binding library.
 * getDataBinder first narrows a resource id to a local number from 1 to 86 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the tag expected for that
 * number (fragment_message accepts two) and builds the matching binding. getLayoutId goes the
 * other way, from a tag to a resource id, through InnerLayoutIdLookup.sKeys. The constants, both
 * static tables and both switch statements must stay in step, or a layout is returned as null or
 * rejected when it is bound.
 */
package com.ixdato.calbebex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ComplaintFormBindingImpl;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.FilterPriceBindingImpl;
import app.databinding.LogoutBindingImpl;
import app.databinding.OutstandingRowBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.SalesReportBindingImpl;
import app.databinding.OrderDispatchBindingImpl;
import app.databinding.SomethingWentWrongBindingImpl;
import app.databinding.MediaItemBindingImpl;
import app.databinding.PendingReportBindingImpl;
import app.databinding.MaintenanceErrorBindingImpl;
import app.databinding.SalesReturnDetailBindingImpl;
import app.databinding.PaymentCollectionBindingImpl;
import app.databinding.OrderListBindingImpl;
import app.databinding.SomethingWentWrongBindingImpl2;
import app.databinding.ChatMessageBindingImpl;
import app.databinding.ProductDetailBindingImpl;
import app.databinding.FilterBinding;
import app.databinding.LoginBinding;
import app.databinding.BrandListBinding;
import app.databinding.PaymentCollectionListBinding;
import app.databinding.SyncNowBinding2;
import app.databinding.AttachmentItemBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.NavDrawerBinding;
import app.databinding.SyncBinding;
import app.databinding.PaymentDetailBinding;
import app.databinding.ProductItemBinding;
import app.databinding.NewsRowBinding;
import app.databinding.SubProductBinding;
import app.databinding.ComplaintDetailBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.EmptyViewBinding;
import app.databinding.ReportListBinding;
import app.databinding.ActivityRowBinding;
import app.databinding.SubAttributeBinding;
import app.databinding.ReportRowBinding;
import app.databinding.ConfirmOrderBinding;
import app.databinding.OrderReportBinding;
import app.databinding.ActivityPastBinding;
import app.databinding.SalesReturnBinding;
import app.databinding.BrandRowBinding;
import app.databinding.OrderRowBinding;
import app.databinding.SalesReturnRowBinding;
import app.databinding.ConfirmSalesReturnBinding;
import app.databinding.OutstandingReportBindingImpl;
import app.databinding.AttributeParentBindingImpl;
import app.databinding.SalesReturnDetailBindingImpl2;
import app.databinding.ComplaintAttachmentBindingImpl;
import app.databinding.OrderLogBindingImpl;
import app.databinding.RowTargetBindingImpl;
import app.databinding.CompanyInfoBindingImpl;
import app.databinding.PaymentCollectionDetailBindingImpl;
import app.databinding.ComplaintListBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.ComplaintRowBindingImpl;
import app.databinding.SubOrderProductBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.DeviceErrorBindingImpl;
import app.databinding.PendingBillsBindingImpl;
import app.databinding.ComplaintDetailBindingImpl;
import app.databinding.TargetBinding;
import app.databinding.SubConfirmBinding;
import app.databinding.RowOrderReportBinding;
import app.databinding.DeviceStorageErrorBinding;
import app.databinding.PendingReportBinding2;
import app.databinding.FragmentMediaBinding;
import app.databinding.EmptyViewBinding2;
import app.databinding.SubDispatchBinding;
import app.databinding.OutstandingRowBinding;
import app.databinding.DispatchBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.MessageBinding;
import app.databinding.FilterPriceBinding;
import app.databinding.FilterItemBinding;
import app.databinding.BillDetailBinding;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ProductListBinding3;
import app.databinding.NewsListBinding;
import app.databinding.FilterOrderBinding;
import app.databinding.FilterRightBinding;
import app.databinding.RowPaymentBinding;
import app.databinding.FirstSyncBinding;
import app.databinding.ReportGenerateBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for this module's layouts and returns null for any other layout id.
 * collectDependencies names the library's base adapters mapper as its one dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 86 without gaps, in the same order as the puts and switch cases
   * below. 0 is never used, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as a layout this mapper does not handle. Adding a layout needs a new
   * unique positive number here, a put, a switch case and an sKeys entry.
   */
  private static final int LAYOUT_ACTIVITYADDCOMPLAINT = 1;

  private static final int LAYOUT_ACTIVITYADDPAYMENTCOLLECTION = 2;

  private static final int LAYOUT_ACTIVITYBRANDLIST = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 6;

  private static final int LAYOUT_ACTIVITYCONFIRMSALESRETURN = 7;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 8;

  private static final int LAYOUT_ACTIVITYDEVICEERROR = 9;

  private static final int LAYOUT_ACTIVITYDEVICESTORAGEERROR = 10;

  private static final int LAYOUT_ACTIVITYDISPATCHPRODUCTLIST = 11;

  private static final int LAYOUT_ACTIVITYFILEPICKER = 12;

  private static final int LAYOUT_ACTIVITYFIRSTSYNC = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 15;

  private static final int LAYOUT_ACTIVITYMYFILTER = 16;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 17;

  private static final int LAYOUT_ACTIVITYORDERALLDETAILS = 18;

  private static final int LAYOUT_ACTIVITYORDERREPORT = 19;

  private static final int LAYOUT_ACTIVITYOUTSTANDINGREPORT = 20;

  private static final int LAYOUT_ACTIVITYPAYMENTCOLLECTIONDETAIL = 21;

  private static final int LAYOUT_ACTIVITYPENDINGBILLS = 22;

  private static final int LAYOUT_ACTIVITYPENDINGREPORT = 23;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 24;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 25;

  private static final int LAYOUT_ACTIVITYREPORTGENERATE = 26;

  private static final int LAYOUT_ACTIVITYSALESREPORT = 27;

  private static final int LAYOUT_ACTIVITYSALESRETURNDETAIL = 28;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 29;

  private static final int LAYOUT_ACTIVITYSYNC = 30;

  private static final int LAYOUT_EMPTYLAYOUT = 31;

  private static final int LAYOUT_FRAGMENTACTIVITY = 32;

  private static final int LAYOUT_FRAGMENTATTRIBUTE = 33;

  private static final int LAYOUT_FRAGMENTCOMPLAINT = 34;

  private static final int LAYOUT_FRAGMENTCOMPLAINTDETAIL = 35;

  private static final int LAYOUT_FRAGMENTMEDIA = 36;

  /**
   * Its two folder variants share one resource id, so one number is enough here. sKeys holds two
   * tag keys for it, which is why that map has 87 entries against the 86 numbers.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 37;

  private static final int LAYOUT_FRAGMENTNEWS = 38;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 39;

  private static final int LAYOUT_FRAGMENTORDERDISPATCH = 40;

  private static final int LAYOUT_FRAGMENTORDERLIST = 41;

  private static final int LAYOUT_FRAGMENTPAYMENTCOLLECTION = 42;

  private static final int LAYOUT_FRAGMENTPAYMENTCOLLECTIONDETAIL = 43;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 44;

  private static final int LAYOUT_FRAGMENTSALESRETURN = 45;

  private static final int LAYOUT_FRAGMENTSALESRETURNDETAIL = 46;

  private static final int LAYOUT_FRAGMENTSETTING = 47;

  private static final int LAYOUT_FRAGMENTTARGET = 48;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 49;

  /**
   * 50 is the last value handled by the first switch in getDataBinder. The second switch runs only
   * behind a check for values above 50, so a constant of 50 or less whose case sat in the second
   * switch would never be matched.
   */
  private static final int LAYOUT_LAYOUTFILTERAMOUNTVIEW = 50;

  /**
   * First value of the second switch: layout_filter_from_to_date_view resolves to 51, matches no
   * case in the first switch, passes the check for values above 50 and is matched there.
   */
  private static final int LAYOUT_LAYOUTFILTERFROMTODATEVIEW = 51;

  private static final int LAYOUT_LAYOUTFILTERPRICEVIEW = 52;

  /**
   * layout_somethign_went_wrong and the next constant's layout_something_went_wrong are distinct
   * resources with numbers 53 and 54 and distinct bindings, SomethingWentWrongBindingImpl and
   * SomethingWentWrongBindingImpl2. Both spellings must match their resource names exactly.
   */
  private static final int LAYOUT_LAYOUTSOMETHIGNWENTWRONG = 53;

  private static final int LAYOUT_LAYOUTSOMETHINGWENTWRONG = 54;

  private static final int LAYOUT_LAYOUTSYNCNOWVIEW = 55;

  private static final int LAYOUT_PRODUCTDETAILIMAGEVIEW = 56;

  private static final int LAYOUT_ROWACTIVITYLAYOUT = 57;

  private static final int LAYOUT_ROWBRANDLISTLAYOUT = 58;

  private static final int LAYOUT_ROWCOMPLAINTATTACHMENTLAYOUT = 59;

  private static final int LAYOUT_ROWCOMPLAINTLISTLAYOUT = 60;

  private static final int LAYOUT_ROWCONFIRMPRODUCTLIST = 61;

  private static final int LAYOUT_ROWDISPATCHFRAGMENT = 62;

  private static final int LAYOUT_ROWFILTERLEFTLAYOUT = 63;

  private static final int LAYOUT_ROWFILTERRIGHTLAYOUT = 64;

  private static final int LAYOUT_ROWLOGOUTDIALOGS = 65;

  private static final int LAYOUT_ROWMEDIALAYOUT = 66;

  private static final int LAYOUT_ROWMESSAGE = 67;

  private static final int LAYOUT_ROWNEWSATTACHMENTLAYOUT = 68;

  private static final int LAYOUT_ROWNEWSLAYOUT = 69;

  private static final int LAYOUT_ROWORDERATTRIBUTE = 70;

  private static final int LAYOUT_ROWORDERLISTLAYOUT = 71;

  private static final int LAYOUT_ROWORDERLOG = 72;

  private static final int LAYOUT_ROWORDERPRODUCTDETAIL = 73;

  private static final int LAYOUT_ROWORDERSALESREPORT = 74;

  private static final int LAYOUT_ROWOUTSTANDINGREPORTLAYOUT = 75;

  private static final int LAYOUT_ROWPAYMENTBILLDETAIL = 76;

  private static final int LAYOUT_ROWPAYMENTCOLLECTION = 77;

  private static final int LAYOUT_ROWPENDINGBILLS = 78;

  private static final int LAYOUT_ROWPENDINGREPORT = 79;

  private static final int LAYOUT_ROWPRODUCTDETAILDESCRIPTION = 80;

  private static final int LAYOUT_ROWPRODUCTDETAILPRODCONTENT = 81;

  private static final int LAYOUT_ROWPRODUCTLAYOUTLIST = 82;

  private static final int LAYOUT_ROWREPORTLISTVIEW = 83;

  private static final int LAYOUT_ROWSALESRETURN = 84;

  private static final int LAYOUT_ROWTARGET = 85;

  private static final int LAYOUT_TOOLBAR = 86;

  /**
   * Maps each resource id to its local number and is sized for the 86 puts below, so it does not
   * grow while being filled. SparseIntArray keeps its int keys sorted and finds them by binary
   * search without boxing them. The static block fills it once when the class is initialized,
   * before any method here can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // The order of the puts does not matter to SparseIntArray, which sorts its keys on insert. A
    // resource id put twice would keep only its later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_add_complaint, LAYOUT_ACTIVITYADDCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_add_payment_collection, LAYOUT_ACTIVITYADDPAYMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_brand_list, LAYOUT_ACTIVITYBRANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_complaint_detail, LAYOUT_ACTIVITYCOMPLAINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_confirm_sales_return, LAYOUT_ACTIVITYCONFIRMSALESRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_device_error, LAYOUT_ACTIVITYDEVICEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_device_storage_error, LAYOUT_ACTIVITYDEVICESTORAGEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_dispatch_product_list, LAYOUT_ACTIVITYDISPATCHPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_file_picker, LAYOUT_ACTIVITYFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_first_sync, LAYOUT_ACTIVITYFIRSTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_my_filter, LAYOUT_ACTIVITYMYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_order_all_details, LAYOUT_ACTIVITYORDERALLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_order_report, LAYOUT_ACTIVITYORDERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_outstanding_report, LAYOUT_ACTIVITYOUTSTANDINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_payment_collection_detail, LAYOUT_ACTIVITYPAYMENTCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_pending_bills, LAYOUT_ACTIVITYPENDINGBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_pending_report, LAYOUT_ACTIVITYPENDINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_report_generate, LAYOUT_ACTIVITYREPORTGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_sales_report, LAYOUT_ACTIVITYSALESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_sales_return_detail, LAYOUT_ACTIVITYSALESRETURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.activity_sync, LAYOUT_ACTIVITYSYNC);
    // empty_layout and layout_empty_view are separate resources, numbered 31 and 49, with separate
    // bindings, EmptyViewBinding and EmptyViewBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_attribute, LAYOUT_FRAGMENTATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_complaint_detail, LAYOUT_FRAGMENTCOMPLAINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    // One put covers both fragment_message variants, because the layout-v21 folder qualifier is
    // not part of the resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_order_dispatch, LAYOUT_FRAGMENTORDERDISPATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_payment_collection, LAYOUT_FRAGMENTPAYMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_payment_collection_detail, LAYOUT_FRAGMENTPAYMENTCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_sales_return, LAYOUT_FRAGMENTSALESRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_sales_return_detail, LAYOUT_FRAGMENTSALESRETURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.fragment_target, LAYOUT_FRAGMENTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.layout_filter_amount_view, LAYOUT_LAYOUTFILTERAMOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.layout_filter_from_to_date_view, LAYOUT_LAYOUTFILTERFROMTODATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.layout_filter_price_view, LAYOUT_LAYOUTFILTERPRICEVIEW);
    // The two something-went-wrong spellings are separate resources, so each gets its own put and
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.layout_somethign_went_wrong, LAYOUT_LAYOUTSOMETHIGNWENTWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.layout_something_went_wrong, LAYOUT_LAYOUTSOMETHINGWENTWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.layout_sync_now_view, LAYOUT_LAYOUTSYNCNOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.product_detail_imageview, LAYOUT_PRODUCTDETAILIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_activity_layout, LAYOUT_ROWACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_brand_list_layout, LAYOUT_ROWBRANDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_complaint_attachment_layout, LAYOUT_ROWCOMPLAINTATTACHMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_complaint_list_layout, LAYOUT_ROWCOMPLAINTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_confirm_product_list, LAYOUT_ROWCONFIRMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_dispatch_fragment, LAYOUT_ROWDISPATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_filter_left_layout, LAYOUT_ROWFILTERLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_filter_right_layout, LAYOUT_ROWFILTERRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_logout_dialogs, LAYOUT_ROWLOGOUTDIALOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_media_layout, LAYOUT_ROWMEDIALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_message, LAYOUT_ROWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_news_attachment_layout, LAYOUT_ROWNEWSATTACHMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_news_layout, LAYOUT_ROWNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_order_attribute, LAYOUT_ROWORDERATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_order_list_layout, LAYOUT_ROWORDERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_order_log, LAYOUT_ROWORDERLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_order_product_detail, LAYOUT_ROWORDERPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_order_sales_report, LAYOUT_ROWORDERSALESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_outstanding_report_layout, LAYOUT_ROWOUTSTANDINGREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_payment_bill_detail, LAYOUT_ROWPAYMENTBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_payment_collection, LAYOUT_ROWPAYMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_pending_bills, LAYOUT_ROWPENDINGBILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_pending_report, LAYOUT_ROWPENDINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_product_detail_description, LAYOUT_ROWPRODUCTDETAILDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_product_detail_prod_content, LAYOUT_ROWPRODUCTDETAILPRODCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_product_layout_list, LAYOUT_ROWPRODUCTLAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_report_list_view, LAYOUT_ROWREPORTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_sales_return, LAYOUT_ROWSALESRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.row_target, LAYOUT_ROWTARGET);
    // This is the 86th put, one for each constant. A constant without a put could never be
    // returned by the lookup, so its switch case would be unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.koopsc.action.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Wraps one inflated root view in its binding, keyed by layoutId and by the view's tag. It
   * returns null for a layoutId not in INTERNAL_LAYOUT_ID_LOOKUP and throws RuntimeException when
   * a known layout's view has no tag. It throws IllegalArgumentException when the tag is present
   * but wrong. For example, row_target's resource id yields 85, which matches nothing in the first
   * switch and passes the check for values above 50; with tag "layout/row_target_0" the call
   * returns a new RowTargetBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads as 0, the default SparseIntArray.get returns for a missing key. No
    // local number is 0, so this result cannot be mistaken for a real layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero or less means the layout is not handled here, so every tag check is skipped and the
    // method ends at the final return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of layouts outside this mapper are never
      // required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected tag, so
      // the call fails here instead of building a binding on an unchecked view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local numbers 1 to 50. Each case either returns a binding or throws, so no case
      // falls through into the next. Numbers 51 to 86 match nothing here, leave the switch
      // normally and go on to the second switch below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCOMPLAINT: {
          // The string literal is the receiver of equals, so a tag that is not a String just
          // compares false and reaches the IllegalArgumentException below instead of a
          // ClassCastException. The "layout/" prefix and "_0" suffix must match this layout's
          // sKeys key exactly.
          if ("layout/activity_add_complaint_0".equals(tag)) {
            return new ComplaintFormBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag differs, such as a view tagged for
          // another layout passed in with this layout's id. The message includes the received tag
          // so the mismatched view can be identified.
          throw new IllegalArgumentException("The tag for activity_add_complaint is invalid. Received: " + tag);
        }
        // Number 2. Adding a payment collection uses PaymentCollectionBindingImpl, while the list
        // screen fragment_payment_collection (42) uses PaymentCollectionListBinding and its rows,
        // row_payment_collection (77), use RowPaymentBinding.
        case  LAYOUT_ACTIVITYADDPAYMENTCOLLECTION: {
          if ("layout/activity_add_payment_collection_0".equals(tag)) {
            return new PaymentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_payment_collection is invalid. Received: " + tag);
        }
        // Number 3. The brand list screen uses BrandListBinding, while its rows,
        // row_brand_list_layout (58), use BrandRowBinding.
        case  LAYOUT_ACTIVITYBRANDLIST: {
          if ("layout/activity_brand_list_0".equals(tag)) {
            return new BrandListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // activity_complaint_detail builds ComplaintDetailBinding, while fragment_complaint_detail
        // (35) builds ComplaintDetailBindingImpl. The two names are close but the classes are
        // separate.
        case  LAYOUT_ACTIVITYCOMPLAINTDETAIL: {
          if ("layout/activity_complaint_detail_0".equals(tag)) {
            return new ComplaintDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_detail is invalid. Received: " + tag);
        }
        // Number 6. activity_confirm_order uses ConfirmOrderBinding, while its rows,
        // row_confirm_product_list (61), use SubConfirmBinding. The sales return confirmation (7)
        // has its own ConfirmSalesReturnBinding.
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ConfirmOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMSALESRETURN: {
          if ("layout/activity_confirm_sales_return_0".equals(tag)) {
            return new ConfirmSalesReturnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_sales_return is invalid. Received: " + tag);
        }
        // activity_contact_us is bound by CompanyInfoBindingImpl. Binding class names here do not
        // always follow layout names, so take the class for a layout from this switch, not from
        // its name.
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new CompanyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // Numbers 9, 10 and 15 cover the device error, device storage error and maintenance
        // screens, with DeviceErrorBindingImpl, DeviceStorageErrorBinding and
        // MaintenanceErrorBindingImpl respectively.
        case  LAYOUT_ACTIVITYDEVICEERROR: {
          if ("layout/activity_device_error_0".equals(tag)) {
            return new DeviceErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESTORAGEERROR: {
          if ("layout/activity_device_storage_error_0".equals(tag)) {
            return new DeviceStorageErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_storage_error is invalid. Received: " + tag);
        }
        // Number 11. activity_dispatch_product_list uses DispatchBinding, its rows,
        // row_dispatch_fragment (62), use SubDispatchBinding, and fragment_order_dispatch (40)
        // uses OrderDispatchBindingImpl.
        case  LAYOUT_ACTIVITYDISPATCHPRODUCTLIST: {
          if ("layout/activity_dispatch_product_list_0".equals(tag)) {
            return new DispatchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dispatch_product_list is invalid. Received: " + tag);
        }
        // activity_file_picker is wrapped by ToolbarContainerBinding, which no other case in
        // either switch builds. The toolbar layout (86) uses ToolbarBindingImpl instead.
        case  LAYOUT_ACTIVITYFILEPICKER: {
          if ("layout/activity_file_picker_0".equals(tag)) {
            return new ToolbarContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_picker is invalid. Received: " + tag);
        }
        // Number 13. activity_first_sync uses FirstSyncBinding, separate from SyncBinding for
        // activity_sync (30) and SyncNowBinding2 for layout_sync_now_view (55).
        case  LAYOUT_ACTIVITYFIRSTSYNC: {
          if ("layout/activity_first_sync_0".equals(tag)) {
            return new FirstSyncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_sync is invalid. Received: " + tag);
        }
        // activity_login builds LoginBindingImpl, while activity_splash_screen (29) builds the
        // separate LoginBinding class. The two are not interchangeable despite their close names.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new MaintenanceErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        // Number 16. activity_my_filter uses FilterBinding, and its parts use FilterItemBinding
        // for row_filter_left_layout (63), FilterRightBinding for row_filter_right_layout (64) and
        // FilterOrderBinding for layout_filter_from_to_date_view (51).
        case  LAYOUT_ACTIVITYMYFILTER: {
          if ("layout/activity_my_filter_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATION: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new NavDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        // activity_order_all_details builds OrderDetailBinding, while fragment_order_detail (39)
        // builds OrderDetailBindingImpl.
        case  LAYOUT_ACTIVITYORDERALLDETAILS: {
          if ("layout/activity_order_all_details_0".equals(tag)) {
            return new OrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_all_details is invalid. Received: " + tag);
        }
        // Number 19. The order report screen uses OrderReportBinding, the sales report screen (27)
        // uses SalesReportBindingImpl, and row_order_sales_report (74) uses RowOrderReportBinding.
        case  LAYOUT_ACTIVITYORDERREPORT: {
          if ("layout/activity_order_report_0".equals(tag)) {
            return new OrderReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_report is invalid. Received: " + tag);
        }
        // Number 20. activity_outstanding_report uses OutstandingReportBindingImpl, and its rows,
        // row_outstanding_report_layout (75), use OutstandingRowBinding.
        case  LAYOUT_ACTIVITYOUTSTANDINGREPORT: {
          if ("layout/activity_outstanding_report_0".equals(tag)) {
            return new OutstandingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outstanding_report is invalid. Received: " + tag);
        }
        // activity_payment_collection_detail builds PaymentCollectionDetailBindingImpl, while
        // fragment_payment_collection_detail (43) builds PaymentDetailBinding.
        case  LAYOUT_ACTIVITYPAYMENTCOLLECTIONDETAIL: {
          if ("layout/activity_payment_collection_detail_0".equals(tag)) {
            return new PaymentCollectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_collection_detail is invalid. Received: " + tag);
        }
        // Number 22. activity_pending_bills uses PendingBillsBindingImpl, but its rows,
        // row_pending_bills (78), use OutstandingRowBindingImpl.
        case  LAYOUT_ACTIVITYPENDINGBILLS: {
          if ("layout/activity_pending_bills_0".equals(tag)) {
            return new PendingBillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_bills is invalid. Received: " + tag);
        }
        // activity_pending_report builds PendingReportBinding2, while row_pending_report (79)
        // builds PendingReportBindingImpl.
        case  LAYOUT_ACTIVITYPENDINGREPORT: {
          if ("layout/activity_pending_report_0".equals(tag)) {
            return new PendingReportBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_report is invalid. Received: " + tag);
        }
        // activity_product_detail uses ProductDetailBinding2. The rows
        // row_product_detail_description (80) and row_product_detail_prod_content (81) use
        // ProductDetailBindingImpl and ProductDetailBinding, so three product-detail binding
        // classes are in use.
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ProductDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        // Number 25. activity_product_list uses ProductListBinding3, and its rows,
        // row_product_layout_list (82), use SubProductBinding.
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if ("layout/activity_product_list_0".equals(tag)) {
            return new ProductListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTGENERATE: {
          if ("layout/activity_report_generate_0".equals(tag)) {
            return new ReportGenerateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_generate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESREPORT: {
          if ("layout/activity_sales_report_0".equals(tag)) {
            return new SalesReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_report is invalid. Received: " + tag);
        }
        // activity_sales_return_detail builds SalesReturnDetailBindingImpl, while
        // fragment_sales_return_detail (46) builds SalesReturnDetailBindingImpl2.
        case  LAYOUT_ACTIVITYSALESRETURNDETAIL: {
          if ("layout/activity_sales_return_detail_0".equals(tag)) {
            return new SalesReturnDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_return_detail is invalid. Received: " + tag);
        }
        // Number 29. The splash screen is bound with LoginBinding, not with LoginBindingImpl,
        // which is reserved for activity_login (14).
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYNC: {
          if ("layout/activity_sync_0".equals(tag)) {
            return new SyncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        // Number 32. fragment_activity uses ActivityPastBinding, and its rows, row_activity_layout
        // (57), use ActivityRowBinding.
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new ActivityPastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        // Number 33. fragment_attribute uses AttributeParentBindingImpl, while row_order_attribute
        // (70) uses SubAttributeBinding.
        case  LAYOUT_FRAGMENTATTRIBUTE: {
          if ("layout/fragment_attribute_0".equals(tag)) {
            return new AttributeParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attribute is invalid. Received: " + tag);
        }
        // Number 34. fragment_complaint uses ComplaintListBindingImpl, its rows,
        // row_complaint_list_layout (60), use ComplaintRowBindingImpl, and
        // row_complaint_attachment_layout (59) uses ComplaintAttachmentBindingImpl.
        case  LAYOUT_FRAGMENTCOMPLAINT: {
          if ("layout/fragment_complaint_0".equals(tag)) {
            return new ComplaintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINTDETAIL: {
          if ("layout/fragment_complaint_detail_0".equals(tag)) {
            return new ComplaintDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint_detail is invalid. Received: " + tag);
        }
        // Number 36. fragment_media uses FragmentMediaBinding, and its rows, row_media_layout
        // (66), use MediaItemBindingImpl.
        case  LAYOUT_FRAGMENTMEDIA: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        // fragment_message has two variants under one resource id; both tags yield MessageBinding,
        // the one binding of that layout.
        case  LAYOUT_FRAGMENTMESSAGE: {
          // The plain-folder tag is tried first, then the v21 tag. Both return the same class, so
          // their order changes only which comparison runs first.
          if ("layout/fragment_message_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          if ("layout-v21/fragment_message_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          // Any other tag is rejected even though the resource id matched, including one from a
          // folder variant not listed here.
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        // Number 38. fragment_news uses NewsListBinding, its rows, row_news_layout (69), use
        // NewsRowBinding, and row_news_attachment_layout (68) uses AttachmentItemBinding.
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAIL: {
          if ("layout/fragment_order_detail_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDISPATCH: {
          if ("layout/fragment_order_dispatch_0".equals(tag)) {
            return new OrderDispatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_dispatch is invalid. Received: " + tag);
        }
        // Number 41. fragment_order_list uses OrderListBindingImpl, its rows,
        // row_order_list_layout (71), use OrderRowBinding, and row_order_log (72) uses
        // OrderLogBindingImpl.
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new OrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCOLLECTION: {
          if ("layout/fragment_payment_collection_0".equals(tag)) {
            return new PaymentCollectionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCOLLECTIONDETAIL: {
          if ("layout/fragment_payment_collection_detail_0".equals(tag)) {
            return new PaymentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_collection_detail is invalid. Received: " + tag);
        }
        // Number 44. fragment_report_list uses ReportListBinding, and its rows,
        // row_report_list_view (83), use ReportRowBinding.
        case  LAYOUT_FRAGMENTREPORTLIST: {
          if ("layout/fragment_report_list_0".equals(tag)) {
            return new ReportListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        // Number 45. fragment_sales_return uses SalesReturnBinding, and its rows, row_sales_return
        // (84), use SalesReturnRowBinding.
        case  LAYOUT_FRAGMENTSALESRETURN: {
          if ("layout/fragment_sales_return_0".equals(tag)) {
            return new SalesReturnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_return is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESRETURNDETAIL: {
          if ("layout/fragment_sales_return_detail_0".equals(tag)) {
            return new SalesReturnDetailBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_return_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // Number 48. fragment_target uses TargetBinding, and its rows, row_target (85), use
        // RowTargetBindingImpl.
        case  LAYOUT_FRAGMENTTARGET: {
          if ("layout/fragment_target_0".equals(tag)) {
            return new TargetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_target is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new EmptyViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        // Number 50 is the last case of the first switch. layout_filter_amount_view builds
        // FilterPriceBinding, while layout_filter_price_view (52) builds FilterPriceBindingImpl.
        case  LAYOUT_LAYOUTFILTERAMOUNTVIEW: {
          if ("layout/layout_filter_amount_view_0".equals(tag)) {
            return new FilterPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_amount_view is invalid. Received: " + tag);
        }
      }
      // Every number from 1 to 50 already returned or threw above, so a known layout gets here
      // only with a number from 51 to 86. A number put in the lookup but given no case in either
      // switch would fall through to the final return null.
      if(localizedLayoutId > 50) {
        // Covers numbers 51 to 86 with the same return-or-throw pattern as the first switch. A new
        // case for a number above 50 belongs in this switch, not the first.
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTFILTERFROMTODATEVIEW: {
            if ("layout/layout_filter_from_to_date_view_0".equals(tag)) {
              return new FilterOrderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_from_to_date_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTFILTERPRICEVIEW: {
            if ("layout/layout_filter_price_view_0".equals(tag)) {
              return new FilterPriceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_filter_price_view is invalid. Received: " + tag);
          }
          // Number 53, the layout_somethign_went_wrong spelling, is a different resource from
          // number 54 in the next case. A view tagged with one spelling is rejected by the other
          // case.
          case  LAYOUT_LAYOUTSOMETHIGNWENTWRONG: {
            if ("layout/layout_somethign_went_wrong_0".equals(tag)) {
              return new SomethingWentWrongBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_somethign_went_wrong is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSOMETHINGWENTWRONG: {
            if ("layout/layout_something_went_wrong_0".equals(tag)) {
              return new SomethingWentWrongBindingImpl2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_something_went_wrong is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSYNCNOWVIEW: {
            if ("layout/layout_sync_now_view_0".equals(tag)) {
              // layout_sync_now_view builds SyncNowBinding2, which is separate from SyncBinding
              // for activity_sync.
              return new SyncNowBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_sync_now_view is invalid. Received: " + tag);
          }
          // Number 56. product_detail_imageview is wrapped by ProductItemBinding.
          case  LAYOUT_PRODUCTDETAILIMAGEVIEW: {
            if ("layout/product_detail_imageview_0".equals(tag)) {
              return new ProductItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for product_detail_imageview is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWACTIVITYLAYOUT: {
            if ("layout/row_activity_layout_0".equals(tag)) {
              return new ActivityRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_activity_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWBRANDLISTLAYOUT: {
            if ("layout/row_brand_list_layout_0".equals(tag)) {
              return new BrandRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_brand_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWCOMPLAINTATTACHMENTLAYOUT: {
            if ("layout/row_complaint_attachment_layout_0".equals(tag)) {
              return new ComplaintAttachmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_complaint_attachment_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWCOMPLAINTLISTLAYOUT: {
            if ("layout/row_complaint_list_layout_0".equals(tag)) {
              return new ComplaintRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_complaint_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWCONFIRMPRODUCTLIST: {
            if ("layout/row_confirm_product_list_0".equals(tag)) {
              return new SubConfirmBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_confirm_product_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWDISPATCHFRAGMENT: {
            if ("layout/row_dispatch_fragment_0".equals(tag)) {
              return new SubDispatchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_dispatch_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWFILTERLEFTLAYOUT: {
            if ("layout/row_filter_left_layout_0".equals(tag)) {
              return new FilterItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_filter_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWFILTERRIGHTLAYOUT: {
            if ("layout/row_filter_right_layout_0".equals(tag)) {
              return new FilterRightBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_filter_right_layout is invalid. Received: " + tag);
          }
          // Number 65. row_logout_dialogs uses LogoutBindingImpl.
          case  LAYOUT_ROWLOGOUTDIALOGS: {
            if ("layout/row_logout_dialogs_0".equals(tag)) {
              return new LogoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_logout_dialogs is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWMEDIALAYOUT: {
            if ("layout/row_media_layout_0".equals(tag)) {
              return new MediaItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_media_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWMESSAGE: {
            if ("layout/row_message_0".equals(tag)) {
              return new ChatMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWNEWSATTACHMENTLAYOUT: {
            if ("layout/row_news_attachment_layout_0".equals(tag)) {
              return new AttachmentItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_news_attachment_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWNEWSLAYOUT: {
            if ("layout/row_news_layout_0".equals(tag)) {
              return new NewsRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_news_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWORDERATTRIBUTE: {
            if ("layout/row_order_attribute_0".equals(tag)) {
              return new SubAttributeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_attribute is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWORDERLISTLAYOUT: {
            if ("layout/row_order_list_layout_0".equals(tag)) {
              return new OrderRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWORDERLOG: {
            if ("layout/row_order_log_0".equals(tag)) {
              return new OrderLogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_log is invalid. Received: " + tag);
          }
          // Number 73. row_order_product_detail uses SubOrderProductBindingImpl, separate from
          // OrderDetailBindingImpl for fragment_order_detail.
          case  LAYOUT_ROWORDERPRODUCTDETAIL: {
            if ("layout/row_order_product_detail_0".equals(tag)) {
              return new SubOrderProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_product_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWORDERSALESREPORT: {
            if ("layout/row_order_sales_report_0".equals(tag)) {
              return new RowOrderReportBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_order_sales_report is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWOUTSTANDINGREPORTLAYOUT: {
            if ("layout/row_outstanding_report_layout_0".equals(tag)) {
              return new OutstandingRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_outstanding_report_layout is invalid. Received: " + tag);
          }
          // Number 76. row_payment_bill_detail uses BillDetailBinding.
          case  LAYOUT_ROWPAYMENTBILLDETAIL: {
            if ("layout/row_payment_bill_detail_0".equals(tag)) {
              return new BillDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_payment_bill_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWPAYMENTCOLLECTION: {
            if ("layout/row_payment_collection_0".equals(tag)) {
              return new RowPaymentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_payment_collection is invalid. Received: " + tag);
          }
          // row_pending_bills builds OutstandingRowBindingImpl, while
          // row_outstanding_report_layout (75) builds OutstandingRowBinding. Both row layouts
          // share a name stem but use separate classes.
          case  LAYOUT_ROWPENDINGBILLS: {
            if ("layout/row_pending_bills_0".equals(tag)) {
              return new OutstandingRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_pending_bills is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWPENDINGREPORT: {
            if ("layout/row_pending_report_0".equals(tag)) {
              return new PendingReportBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_pending_report is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWPRODUCTDETAILDESCRIPTION: {
            if ("layout/row_product_detail_description_0".equals(tag)) {
              return new ProductDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_product_detail_description is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWPRODUCTDETAILPRODCONTENT: {
            if ("layout/row_product_detail_prod_content_0".equals(tag)) {
              return new ProductDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_product_detail_prod_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWPRODUCTLAYOUTLIST: {
            if ("layout/row_product_layout_list_0".equals(tag)) {
              return new SubProductBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_product_layout_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWREPORTLISTVIEW: {
            if ("layout/row_report_list_view_0".equals(tag)) {
              return new ReportRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_report_list_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWSALESRETURN: {
            if ("layout/row_sales_return_0".equals(tag)) {
              return new SalesReturnRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_sales_return is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWTARGET: {
            if ("layout/row_target_0".equals(tag)) {
              return new RowTargetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for row_target is invalid. Received: " + tag);
          }
          // Number 86 is the highest local number and the last case. A layout added after it would
          // take 87 and go in this switch.
          case  LAYOUT_TOOLBAR: {
            if ("layout/toolbar_0".equals(tag)) {
              return new ToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, and for any known number without a
    // case in either switch. Null means this mapper built no binding.
    return null;
  }

  /**
   * Returns a new one-element list, sized for that element, holding a new instance of the Data
   * Binding library's base adapters mapper. Each call builds both the list and the mapper again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles layouts inflated as several root views. It returns null for null or empty input and
   * for layouts not in the lookup. For a known layout it throws RuntimeException if the first view
   * has no tag, and otherwise returns null as well, since no layout here is matched to a
   * multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before anything else, so that views[0] below cannot throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, 0 means an unknown layout, so the tag check that follows is
    // skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id, using
   * InnerLayoutIdLookup.sKeys, with 0 for a null or unknown tag. For example,
   * "layout/fragment_message_0" and "layout-v21/fragment_message_0" both return the
   * fragment_message resource id, and "layout/row_target_0" returns row_target's id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag goes straight to 0, the value meaning no layout, and on this path the nested
    // lookup class is not initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block. The
    // result stays a boxed Integer until the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 before
    // the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-resource-id map that only getLayoutId reads. As a nested class, its static
   * block runs on the first use of sKeys, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 87 entries: one tag per layout plus a second tag for fragment_message. With the
     * default load factor of 0.75, a requested capacity of 87 rounds up to 128 buckets with a
     * resize threshold of 96, so filling the map never resizes it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Keys are the exact tag strings that getDataBinder compares, folder prefix and "_0" suffix
      // included. Renaming a layout means changing the tag here, the tag in its case and the
      // resource reference together.
      sKeys.put("layout/activity_add_complaint_0", com.koopsc.action.R.layout.activity_add_complaint);
      sKeys.put("layout/activity_add_payment_collection_0", com.koopsc.action.R.layout.activity_add_payment_collection);
      sKeys.put("layout/activity_brand_list_0", com.koopsc.action.R.layout.activity_brand_list);
      sKeys.put("layout/activity_change_password_0", com.koopsc.action.R.layout.activity_change_password);
      sKeys.put("layout/activity_complaint_detail_0", com.koopsc.action.R.layout.activity_complaint_detail);
      sKeys.put("layout/activity_confirm_order_0", com.koopsc.action.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_confirm_sales_return_0", com.koopsc.action.R.layout.activity_confirm_sales_return);
      sKeys.put("layout/activity_contact_us_0", com.koopsc.action.R.layout.activity_contact_us);
      sKeys.put("layout/activity_device_error_0", com.koopsc.action.R.layout.activity_device_error);
      sKeys.put("layout/activity_device_storage_error_0", com.koopsc.action.R.layout.activity_device_storage_error);
      sKeys.put("layout/activity_dispatch_product_list_0", com.koopsc.action.R.layout.activity_dispatch_product_list);
      sKeys.put("layout/activity_file_picker_0", com.koopsc.action.R.layout.activity_file_picker);
      sKeys.put("layout/activity_first_sync_0", com.koopsc.action.R.layout.activity_first_sync);
      sKeys.put("layout/activity_login_0", com.koopsc.action.R.layout.activity_login);
      sKeys.put("layout/activity_maintenance_0", com.koopsc.action.R.layout.activity_maintenance);
      sKeys.put("layout/activity_my_filter_0", com.koopsc.action.R.layout.activity_my_filter);
      sKeys.put("layout/activity_navigation_0", com.koopsc.action.R.layout.activity_navigation);
      sKeys.put("layout/activity_order_all_details_0", com.koopsc.action.R.layout.activity_order_all_details);
      sKeys.put("layout/activity_order_report_0", com.koopsc.action.R.layout.activity_order_report);
      sKeys.put("layout/activity_outstanding_report_0", com.koopsc.action.R.layout.activity_outstanding_report);
      sKeys.put("layout/activity_payment_collection_detail_0", com.koopsc.action.R.layout.activity_payment_collection_detail);
      sKeys.put("layout/activity_pending_bills_0", com.koopsc.action.R.layout.activity_pending_bills);
      sKeys.put("layout/activity_pending_report_0", com.koopsc.action.R.layout.activity_pending_report);
      sKeys.put("layout/activity_product_detail_0", com.koopsc.action.R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_list_0", com.koopsc.action.R.layout.activity_product_list);
      sKeys.put("layout/activity_report_generate_0", com.koopsc.action.R.layout.activity_report_generate);
      sKeys.put("layout/activity_sales_report_0", com.koopsc.action.R.layout.activity_sales_report);
      sKeys.put("layout/activity_sales_return_detail_0", com.koopsc.action.R.layout.activity_sales_return_detail);
      sKeys.put("layout/activity_splash_screen_0", com.koopsc.action.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_sync_0", com.koopsc.action.R.layout.activity_sync);
      sKeys.put("layout/empty_layout_0", com.koopsc.action.R.layout.empty_layout);
      sKeys.put("layout/fragment_activity_0", com.koopsc.action.R.layout.fragment_activity);
      sKeys.put("layout/fragment_attribute_0", com.koopsc.action.R.layout.fragment_attribute);
      sKeys.put("layout/fragment_complaint_0", com.koopsc.action.R.layout.fragment_complaint);
      sKeys.put("layout/fragment_complaint_detail_0", com.koopsc.action.R.layout.fragment_complaint_detail);
      sKeys.put("layout/fragment_media_0", com.koopsc.action.R.layout.fragment_media);
      // Both fragment_message keys point to one resource id, so either variant's tag resolves to
      // the same layout.
      sKeys.put("layout/fragment_message_0", com.koopsc.action.R.layout.fragment_message);
      // A HashMap allows many keys for one value, so adding this second key does not replace the
      // entry above.
      sKeys.put("layout-v21/fragment_message_0", com.koopsc.action.R.layout.fragment_message);
      sKeys.put("layout/fragment_news_0", com.koopsc.action.R.layout.fragment_news);
      sKeys.put("layout/fragment_order_detail_0", com.koopsc.action.R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_dispatch_0", com.koopsc.action.R.layout.fragment_order_dispatch);
      sKeys.put("layout/fragment_order_list_0", com.koopsc.action.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_payment_collection_0", com.koopsc.action.R.layout.fragment_payment_collection);
      sKeys.put("layout/fragment_payment_collection_detail_0", com.koopsc.action.R.layout.fragment_payment_collection_detail);
      sKeys.put("layout/fragment_report_list_0", com.koopsc.action.R.layout.fragment_report_list);
      sKeys.put("layout/fragment_sales_return_0", com.koopsc.action.R.layout.fragment_sales_return);
      sKeys.put("layout/fragment_sales_return_detail_0", com.koopsc.action.R.layout.fragment_sales_return_detail);
      sKeys.put("layout/fragment_setting_0", com.koopsc.action.R.layout.fragment_setting);
      sKeys.put("layout/fragment_target_0", com.koopsc.action.R.layout.fragment_target);
      sKeys.put("layout/layout_empty_view_0", com.koopsc.action.R.layout.layout_empty_view);
      sKeys.put("layout/layout_filter_amount_view_0", com.koopsc.action.R.layout.layout_filter_amount_view);
      sKeys.put("layout/layout_filter_from_to_date_view_0", com.koopsc.action.R.layout.layout_filter_from_to_date_view);
      sKeys.put("layout/layout_filter_price_view_0", com.koopsc.action.R.layout.layout_filter_price_view);
      // These two keys differ only in spelling and map to two different resource ids, so each
      // spelling resolves to its own layout.
      sKeys.put("layout/layout_somethign_went_wrong_0", com.koopsc.action.R.layout.layout_somethign_went_wrong);
      sKeys.put("layout/layout_something_went_wrong_0", com.koopsc.action.R.layout.layout_something_went_wrong);
      sKeys.put("layout/layout_sync_now_view_0", com.koopsc.action.R.layout.layout_sync_now_view);
      sKeys.put("layout/product_detail_imageview_0", com.koopsc.action.R.layout.product_detail_imageview);
      sKeys.put("layout/row_activity_layout_0", com.koopsc.action.R.layout.row_activity_layout);
      sKeys.put("layout/row_brand_list_layout_0", com.koopsc.action.R.layout.row_brand_list_layout);
      sKeys.put("layout/row_complaint_attachment_layout_0", com.koopsc.action.R.layout.row_complaint_attachment_layout);
      sKeys.put("layout/row_complaint_list_layout_0", com.koopsc.action.R.layout.row_complaint_list_layout);
      sKeys.put("layout/row_confirm_product_list_0", com.koopsc.action.R.layout.row_confirm_product_list);
      sKeys.put("layout/row_dispatch_fragment_0", com.koopsc.action.R.layout.row_dispatch_fragment);
      sKeys.put("layout/row_filter_left_layout_0", com.koopsc.action.R.layout.row_filter_left_layout);
      sKeys.put("layout/row_filter_right_layout_0", com.koopsc.action.R.layout.row_filter_right_layout);
      sKeys.put("layout/row_logout_dialogs_0", com.koopsc.action.R.layout.row_logout_dialogs);
      sKeys.put("layout/row_media_layout_0", com.koopsc.action.R.layout.row_media_layout);
      sKeys.put("layout/row_message_0", com.koopsc.action.R.layout.row_message);
      sKeys.put("layout/row_news_attachment_layout_0", com.koopsc.action.R.layout.row_news_attachment_layout);
      sKeys.put("layout/row_news_layout_0", com.koopsc.action.R.layout.row_news_layout);
      sKeys.put("layout/row_order_attribute_0", com.koopsc.action.R.layout.row_order_attribute);
      sKeys.put("layout/row_order_list_layout_0", com.koopsc.action.R.layout.row_order_list_layout);
      sKeys.put("layout/row_order_log_0", com.koopsc.action.R.layout.row_order_log);
      sKeys.put("layout/row_order_product_detail_0", com.koopsc.action.R.layout.row_order_product_detail);
      sKeys.put("layout/row_order_sales_report_0", com.koopsc.action.R.layout.row_order_sales_report);
      sKeys.put("layout/row_outstanding_report_layout_0", com.koopsc.action.R.layout.row_outstanding_report_layout);
      sKeys.put("layout/row_payment_bill_detail_0", com.koopsc.action.R.layout.row_payment_bill_detail);
      sKeys.put("layout/row_payment_collection_0", com.koopsc.action.R.layout.row_payment_collection);
      sKeys.put("layout/row_pending_bills_0", com.koopsc.action.R.layout.row_pending_bills);
      sKeys.put("layout/row_pending_report_0", com.koopsc.action.R.layout.row_pending_report);
      sKeys.put("layout/row_product_detail_description_0", com.koopsc.action.R.layout.row_product_detail_description);
      sKeys.put("layout/row_product_detail_prod_content_0", com.koopsc.action.R.layout.row_product_detail_prod_content);
      sKeys.put("layout/row_product_layout_list_0", com.koopsc.action.R.layout.row_product_layout_list);
      sKeys.put("layout/row_report_list_view_0", com.koopsc.action.R.layout.row_report_list_view);
      sKeys.put("layout/row_sales_return_0", com.koopsc.action.R.layout.row_sales_return);
      sKeys.put("layout/row_target_0", com.koopsc.action.R.layout.row_target);
      // The last of the 87 puts. Its resource id is also the final put in
      // INTERNAL_LAYOUT_ID_LOOKUP, where number 86 leads to the last case of the second switch.
      sKeys.put("layout/toolbar_0", com.koopsc.action.R.layout.toolbar);
    }
  }
}
