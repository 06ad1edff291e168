/*
 * Assigns an int code to each of 994 names, stored in the public static fields of one class that
 * is never instantiated. No method runs here; the only behaviour is the class initializer, which
 * sets every field the first time the class is used. Codes rise strictly in the names' sort order,
 * so adjacent names hold adjacent or nearby numbers. There are gaps only just before
 * clock_face_margin_start, default_navigation_active_text_size and
 * m3_alert_dialog_action_bottom_padding. Callers read a field and pass the number on; the size,
 * opacity or timing that a name mentions is not stored in this class, only the code.
 */
package com.google.android.material;

/**
 * Because the class is final, no subclass can add or hide fields, so every R$dimen.name expression
 * resolves to a field declared below. The dollar sign is an ordinary identifier character in Java.
 * However, R$dimen is also the binary name that a nested class dimen inside a class R of this
 * package would receive, so the two cannot both be loaded by one class loader.
 */
public final class R$dimen {
    /**
     * The constructor is private and nothing shown calls it, so no instance of this class exists.
     * Every access goes through the class itself, as in R$dimen.mtrl_btn_z, and instance state
     * plays no part.
     */
    private R$dimen() { }

	/**
	 * The fields are static but not final, so none is a compile-time constant. Other classes fetch
	 * 2131099729 at run time rather than inlining it. None of these names can be a switch case
	 * label, since case labels need constant expressions, so dispatch on these codes must use if
	 * and else comparisons. Being public and writable, a field that is reassigned changes what
	 * every later reader sees.
	 */
	public static int appcompat_dialog_background_inset = 2131099729;
	/**
	 * The step from the previous code is 2131099734 minus 2131099729, which is 5 rather than 1. In
	 * this early stretch, adjacent names keep their order but do not promise adjacent numbers.
	 */
	public static int clock_face_margin_start = 2131099734;
	/**
	 * A second gap: 2131099743 minus 2131099734 is 9. From here through
	 * design_textinput_caption_translate_y the codes run with no holes, 50 names covering
	 * 2131099743 to 2131099792.
	 */
	public static int default_navigation_active_text_size = 2131099743;
	public static int default_navigation_text_size = 2131099744;
	/**
	 * The design_ names sort by component and then by property: appbar, bottom_navigation,
	 * bottom_sheet, fab, navigation, snackbar, tab and textinput. Each is one above its
	 * predecessor; for example this field's 2131099745 follows default_navigation_text_size at
	 * 2131099744.
	 */
	public static int design_appbar_elevation = 2131099745;
	/**
	 * max_width comes before min_width only because 'a' sorts before 'i'. The smaller code
	 * 2131099746 says nothing about which dimension is smaller, so comparing these ints can never
	 * pick the larger bound.
	 */
	public static int design_bottom_navigation_active_item_max_width = 2131099746;
	public static int design_bottom_navigation_active_item_min_width = 2131099747;
	/**
	 * active_text_size sits right after the item width pair, at 2131099748, while the plain
	 * text_size lands much later, at 2131099757. The two text sizes that a caller may switch
	 * between are therefore not neighbours and cannot be derived from each other by adding an
	 * offset.
	 */
	public static int design_bottom_navigation_active_text_size = 2131099748;
	public static int design_bottom_navigation_elevation = 2131099749;
	public static int design_bottom_navigation_height = 2131099750;
	public static int design_bottom_navigation_icon_size = 2131099751;
	public static int design_bottom_navigation_item_max_width = 2131099752;
	public static int design_bottom_navigation_item_min_width = 2131099753;
	/**
	 * label_padding, margin and shadow_height take 2131099754, 2131099755 and 2131099756, in
	 * spelling order. Where they appear says nothing about where they apply on screen.
	 */
	public static int design_bottom_navigation_label_padding = 2131099754;
	public static int design_bottom_navigation_margin = 2131099755;
	public static int design_bottom_navigation_shadow_height = 2131099756;
	public static int design_bottom_navigation_text_size = 2131099757;
	/**
	 * The three bottom_sheet names take 2131099758, 2131099759 and 2131099760. elevation comes
	 * before modal_elevation because 'e' sorts before 'm', and peek_height_min closes the group
	 * because 'p' follows both.
	 */
	public static int design_bottom_sheet_elevation = 2131099758;
	public static int design_bottom_sheet_modal_elevation = 2131099759;
	public static int design_bottom_sheet_peek_height_min = 2131099760;
	/**
	 * The seven design_fab names fill 2131099761 to 2131099767. size_mini and size_normal are
	 * separate codes, so choosing between those sizes means choosing which field to read, not
	 * scaling a single value.
	 */
	public static int design_fab_border_width = 2131099761;
	public static int design_fab_elevation = 2131099762;
	public static int design_fab_image_size = 2131099763;
	public static int design_fab_size_mini = 2131099764;
	public static int design_fab_size_normal = 2131099765;
	/**
	 * One code here covers both hovered and focused. The later m3_fab names give focused and
	 * hovered separate fields, at 2131100868 and 2131100869, so code that moves between the two
	 * sets must map one field onto two.
	 */
	public static int design_fab_translation_z_hovered_focused = 2131099766;
	public static int design_fab_translation_z_pressed = 2131099767;
	/**
	 * The nine design_navigation names run from 2131099768 to 2131099776. icon_padding and
	 * item_icon_padding are distinct codes, 2131099769 and 2131099772, so neither can stand in for
	 * the other.
	 */
	public static int design_navigation_elevation = 2131099768;
	public static int design_navigation_icon_padding = 2131099769;
	public static int design_navigation_icon_size = 2131099770;
	public static int design_navigation_item_horizontal_padding = 2131099771;
	public static int design_navigation_item_icon_padding = 2131099772;
	public static int design_navigation_item_vertical_padding = 2131099773;
	public static int design_navigation_max_width = 2131099774;
	public static int design_navigation_padding_bottom = 2131099775;
	public static int design_navigation_separator_vertical_padding = 2131099776;
	/**
	 * The design_snackbar group holds eleven consecutive codes, 2131099777 to 2131099787,
	 * beginning with the action names because "action" sorts first among the suffixes.
	 */
	public static int design_snackbar_action_inline_max_width = 2131099777;
	/**
	 * Despite "alpha" in its name, this field is an int code like its neighbours, 2131099778. The
	 * fraction itself is held elsewhere, and in this class the field reads no differently from a
	 * width.
	 */
	public static int design_snackbar_action_text_color_alpha = 2131099778;
	public static int design_snackbar_background_corner_radius = 2131099779;
	public static int design_snackbar_elevation = 2131099780;
	public static int design_snackbar_extra_spacing_horizontal = 2131099781;
	public static int design_snackbar_max_width = 2131099782;
	public static int design_snackbar_min_width = 2131099783;
	public static int design_snackbar_padding_horizontal = 2131099784;
	public static int design_snackbar_padding_vertical = 2131099785;
	/**
	 * A name that extends another always sorts directly after it, so padding_vertical_2lines takes
	 * 2131099786, one above padding_vertical at 2131099785.
	 */
	public static int design_snackbar_padding_vertical_2lines = 2131099786;
	public static int design_snackbar_text_size = 2131099787;
	/**
	 * The four tab names run from 2131099788 to 2131099791. text_size_2line follows text_size
	 * directly for the same prefix reason as the snackbar padding pair above.
	 */
	public static int design_tab_max_width = 2131099788;
	public static int design_tab_scrollable_min_width = 2131099789;
	public static int design_tab_text_size = 2131099790;
	public static int design_tab_text_size_2line = 2131099791;
	/**
	 * This is the last code before the large jump: 2131099792. The next field is 553 higher, at
	 * 2131100345, so any code that derives one field's value from another by an offset must not
	 * cross this boundary.
	 */
	public static int design_textinput_caption_translate_y = 2131099792;
	/**
	 * From this field to the last one, every code is exactly one more than the field above: 942
	 * names spanning 2131100345 to 2131101286. Counting positions from zero at this field, the
	 * field at position k holds 2131100345 plus k. For instance,
	 * m3_comp_app_bar_container_elevation is at k = 97 and holds 2131100442.
	 */
	public static int m3_alert_dialog_action_bottom_padding = 2131100345;
	public static int m3_alert_dialog_action_top_padding = 2131100346;
	public static int m3_alert_dialog_corner_size = 2131100347;
	public static int m3_alert_dialog_elevation = 2131100348;
	public static int m3_alert_dialog_icon_margin = 2131100349;
	public static int m3_alert_dialog_icon_size = 2131100350;
	public static int m3_alert_dialog_title_bottom_margin = 2131100351;
	/**
	 * Within the m3_appbar names, size_large_with_subtitle (2131100359) falls between size_large
	 * (2131100358) and size_medium (2131100360), because an extended name sorts right after its
	 * stem. The group is not ordered by bar height.
	 */
	public static int m3_appbar_expanded_title_margin_bottom = 2131100352;
	public static int m3_appbar_expanded_title_margin_horizontal = 2131100353;
	/**
	 * The three scrim_height_trigger codes are 2131100354 for the plain name, then 2131100355 for
	 * large and 2131100356 for medium. The unsuffixed name comes first, before any size variant.
	 */
	public static int m3_appbar_scrim_height_trigger = 2131100354;
	public static int m3_appbar_scrim_height_trigger_large = 2131100355;
	public static int m3_appbar_scrim_height_trigger_medium = 2131100356;
	public static int m3_appbar_size_compact = 2131100357;
	public static int m3_appbar_size_large = 2131100358;
	public static int m3_appbar_size_large_with_subtitle = 2131100359;
	public static int m3_appbar_size_medium = 2131100360;
	public static int m3_appbar_size_medium_with_subtitle = 2131100361;
	/**
	 * The seven m3_back_progress names take 2131100362 to 2131100368. The side container's grow
	 * and shrink limits are the adjacent codes 2131100366 and 2131100367, so they are two separate
	 * fields rather than one signed value.
	 */
	public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131100362;
	public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131100363;
	public static int m3_back_progress_main_container_max_translation_y = 2131100364;
	public static int m3_back_progress_main_container_min_edge_gap = 2131100365;
	public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131100366;
	public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131100367;
	public static int m3_back_progress_side_container_max_scale_y_distance = 2131100368;
	/**
	 * The m3_badge names run from 2131100369 to 2131100377. Every with_text variant follows the
	 * plain ones because 'w' sorts after 'h', 'o', 's' and 'v', so each plain name and its text
	 * counterpart are four codes apart; for example offset is 2131100370 and with_text_offset is
	 * 2131100374.
	 */
	public static int m3_badge_horizontal_offset = 2131100369;
	public static int m3_badge_offset = 2131100370;
	public static int m3_badge_size = 2131100371;
	public static int m3_badge_vertical_offset = 2131100372;
	public static int m3_badge_with_text_horizontal_offset = 2131100373;
	public static int m3_badge_with_text_offset = 2131100374;
	public static int m3_badge_with_text_size = 2131100375;
	public static int m3_badge_with_text_vertical_offset = 2131100376;
	public static int m3_badge_with_text_vertical_padding = 2131100377;
	/**
	 * The seven m3_bottom_nav names occupy 2131100378 to 2131100384.
	 * expanded_active_indicator_height (2131100381) sorts after active_indicator_width because 'e'
	 * follows 'a'.
	 */
	public static int m3_bottom_nav_item_active_indicator_height = 2131100378;
	public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131100379;
	public static int m3_bottom_nav_item_active_indicator_width = 2131100380;
	public static int m3_bottom_nav_item_expanded_active_indicator_height = 2131100381;
	public static int m3_bottom_nav_item_padding_bottom = 2131100382;
	public static int m3_bottom_nav_item_padding_top = 2131100383;
	public static int m3_bottom_nav_min_height = 2131100384;
	public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131100385;
	public static int m3_bottom_sheet_elevation = 2131100386;
	public static int m3_bottom_sheet_modal_elevation = 2131100387;
	/**
	 * m3_bottomappbar sorts after m3_bottom_sheet and m3_bottom_nav because '_' ranks below 'a' in
	 * character order. Its six names take 2131100388 to 2131100393, distinct from the m3_bottom_
	 * codes just above.
	 */
	public static int m3_bottomappbar_fab_cradle_margin = 2131100388;
	public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131100389;
	public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131100390;
	public static int m3_bottomappbar_fab_end_margin = 2131100391;
	public static int m3_bottomappbar_height = 2131100392;
	public static int m3_bottomappbar_horizontal_padding = 2131100393;
	/**
	 * The m3_btn group spans 26 codes, 2131100394 to 2131100419. Inside it, the dialog, disabled,
	 * elevated, group, icon, padding, text and translation names are each contiguous, since they
	 * share a prefix.
	 */
	public static int m3_btn_dialog_btn_min_width = 2131100394;
	public static int m3_btn_dialog_btn_spacing = 2131100395;
	/**
	 * disabled_elevation and disabled_translation_z are separate codes, 2131100396 and 2131100397.
	 * A disabled state that needs both must read both fields.
	 */
	public static int m3_btn_disabled_elevation = 2131100396;
	public static int m3_btn_disabled_translation_z = 2131100397;
	public static int m3_btn_elevated_translation_z_hovered = 2131100398;
	public static int m3_btn_elevation = 2131100399;
	public static int m3_btn_group_overflow_item_icon_horizontal_padding = 2131100400;
	public static int m3_btn_icon_btn_padding_left = 2131100401;
	public static int m3_btn_icon_btn_padding_right = 2131100402;
	/**
	 * Four icon_only names run from 2131100403 to 2131100406, default_padding first and min_width
	 * last. Their order follows spelling, not layout.
	 */
	public static int m3_btn_icon_only_default_padding = 2131100403;
	public static int m3_btn_icon_only_default_size = 2131100404;
	public static int m3_btn_icon_only_icon_padding = 2131100405;
	public static int m3_btn_icon_only_min_width = 2131100406;
	public static int m3_btn_inset = 2131100407;
	public static int m3_btn_max_width = 2131100408;
	public static int m3_btn_padding_bottom = 2131100409;
	public static int m3_btn_padding_left = 2131100410;
	public static int m3_btn_padding_right = 2131100411;
	public static int m3_btn_padding_top = 2131100412;
	public static int m3_btn_stroke_size = 2131100413;
	public static int m3_btn_text_btn_icon_padding_left = 2131100414;
	public static int m3_btn_text_btn_icon_padding_right = 2131100415;
	public static int m3_btn_text_btn_padding_left = 2131100416;
	public static int m3_btn_text_btn_padding_right = 2131100417;
	public static int m3_btn_translation_z_base = 2131100418;
	public static int m3_btn_translation_z_hovered = 2131100419;
	/**
	 * The m3_card names take 2131100420 to 2131100428. Plain z names and elevated_ z names
	 * interleave by spelling: disabled_z, then dragged_z, then four elevated_ names, then
	 * elevation.
	 */
	public static int m3_card_disabled_z = 2131100420;
	public static int m3_card_dragged_z = 2131100421;
	public static int m3_card_elevated_disabled_z = 2131100422;
	public static int m3_card_elevated_dragged_z = 2131100423;
	public static int m3_card_elevated_elevation = 2131100424;
	public static int m3_card_elevated_hovered_z = 2131100425;
	public static int m3_card_elevation = 2131100426;
	public static int m3_card_hovered_z = 2131100427;
	public static int m3_card_stroke_width = 2131100428;
	/**
	 * The six m3_carousel names cover 2131100429 to 2131100434. gone_size (2131100431) sits
	 * between the extra_small and small item names because 'g' falls between 'e' and 's'.
	 */
	public static int m3_carousel_debug_keyline_width = 2131100429;
	public static int m3_carousel_extra_small_item_size = 2131100430;
	public static int m3_carousel_gone_size = 2131100431;
	public static int m3_carousel_small_item_default_corner_size = 2131100432;
	/**
	 * size_max takes 2131100433 and size_min takes 2131100434. As with the design_ width pair, the
	 * order of the codes follows spelling, not magnitude.
	 */
	public static int m3_carousel_small_item_size_max = 2131100433;
	public static int m3_carousel_small_item_size_min = 2131100434;
	/**
	 * The seven m3_chip names take 2131100435 to 2131100441. corner_size and icon_size sit inside
	 * the run of translation and elevation names rather than apart from them.
	 */
	public static int m3_chip_checked_hovered_translation_z = 2131100435;
	public static int m3_chip_corner_size = 2131100436;
	public static int m3_chip_disabled_translation_z = 2131100437;
	public static int m3_chip_dragged_translation_z = 2131100438;
	public static int m3_chip_elevated_elevation = 2131100439;
	public static int m3_chip_hovered_translation_z = 2131100440;
	public static int m3_chip_icon_size = 2131100441;
	/**
	 * The m3_comp_ prefix spans 403 consecutive codes, 2131100442 to 2131100844, grouped by
	 * component name in spelling order, with app_bar first and toolbar last. Each component's
	 * names are contiguous inside that span.
	 */
	public static int m3_comp_app_bar_container_elevation = 2131100442;
	public static int m3_comp_app_bar_large_container_height = 2131100443;
	public static int m3_comp_app_bar_large_flexible_container_height = 2131100444;
	public static int m3_comp_app_bar_medium_container_height = 2131100445;
	public static int m3_comp_app_bar_medium_flexible_container_height = 2131100446;
	public static int m3_comp_app_bar_on_scroll_container_elevation = 2131100447;
	public static int m3_comp_app_bar_search_leading_space = 2131100448;
	public static int m3_comp_app_bar_search_trailing_space = 2131100449;
	public static int m3_comp_app_bar_small_container_height = 2131100450;
	public static int m3_comp_app_bar_small_search_container_height = 2131100451;
	/**
	 * assist_chip takes five codes, 2131100452 to 2131100456. elevated_container_elevation and
	 * flat_container_elevation are adjacent but separate, so switching between the flat and
	 * elevated forms means reading a different field.
	 */
	public static int m3_comp_assist_chip_container_height = 2131100452;
	public static int m3_comp_assist_chip_elevated_container_elevation = 2131100453;
	public static int m3_comp_assist_chip_flat_container_elevation = 2131100454;
	public static int m3_comp_assist_chip_flat_outline_width = 2131100455;
	public static int m3_comp_assist_chip_with_icon_icon_size = 2131100456;
	/**
	 * The two m3_comp_badge codes are large_size at 2131100457 and size at 2131100458. The longer
	 * name sorts first here because 'l' precedes 's'.
	 */
	public static int m3_comp_badge_large_size = 2131100457;
	public static int m3_comp_badge_size = 2131100458;
	public static int m3_comp_bottom_app_bar_container_elevation = 2131100459;
	public static int m3_comp_bottom_app_bar_container_height = 2131100460;
	/**
	 * The button names run from 2131100461 to 2131100498. Elevated, filled and group entries come
	 * first, and the size-specific entries follow.
	 */
	public static int m3_comp_button_elevated_container_elevation = 2131100461;
	public static int m3_comp_button_elevated_disabled_container_elevation = 2131100462;
	public static int m3_comp_button_filled_container_elevation = 2131100463;
	public static int m3_comp_button_filled_disabled_container_elevation = 2131100464;
	public static int m3_comp_button_group_connected_small_between_space = 2131100465;
	public static int m3_comp_button_group_standard_small_between_space = 2131100466;
	/**
	 * Each button size owns five consecutive codes in the same suffix order: icon_label_space,
	 * icon_size, leading_space, outlined_outline_width and trailing_space. For large these are
	 * 2131100467 to 2131100471.
	 */
	public static int m3_comp_button_large_icon_label_space = 2131100467;
	public static int m3_comp_button_large_icon_size = 2131100468;
	public static int m3_comp_button_large_leading_space = 2131100469;
	public static int m3_comp_button_large_outlined_outline_width = 2131100470;
	public static int m3_comp_button_large_trailing_space = 2131100471;
	public static int m3_comp_button_medium_icon_label_space = 2131100472;
	public static int m3_comp_button_medium_icon_size = 2131100473;
	public static int m3_comp_button_medium_leading_space = 2131100474;
	public static int m3_comp_button_medium_outlined_outline_width = 2131100475;
	public static int m3_comp_button_medium_trailing_space = 2131100476;
	/**
	 * The outlined state-layer opacity names, 2131100477 to 2131100479, fall between the medium
	 * and small size groups because 'o' sorts between 'm' and 's'. This breaks up any size-to-size
	 * offset.
	 */
	public static int m3_comp_button_outlined_focused_state_layer_opacity = 2131100477;
	public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2131100478;
	public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2131100479;
	public static int m3_comp_button_small_icon_label_space = 2131100480;
	public static int m3_comp_button_small_icon_size = 2131100481;
	public static int m3_comp_button_small_leading_space = 2131100482;
	public static int m3_comp_button_small_outlined_outline_width = 2131100483;
	public static int m3_comp_button_small_trailing_space = 2131100484;
	public static int m3_comp_button_text_focused_state_layer_opacity = 2131100485;
	public static int m3_comp_button_text_hovered_state_layer_opacity = 2131100486;
	public static int m3_comp_button_text_pressed_state_layer_opacity = 2131100487;
	public static int m3_comp_button_tonal_container_elevation = 2131100488;
	/**
	 * xlarge and xsmall come after tonal because 'x' follows 't'. The size ladder xsmall, small,
	 * medium, large, xlarge is therefore scattered across 2131100467 to 2131100498, and no fixed
	 * offset maps one size to the next.
	 */
	public static int m3_comp_button_xlarge_icon_label_space = 2131100489;
	public static int m3_comp_button_xlarge_icon_size = 2131100490;
	public static int m3_comp_button_xlarge_leading_space = 2131100491;
	public static int m3_comp_button_xlarge_outlined_outline_width = 2131100492;
	public static int m3_comp_button_xlarge_trailing_space = 2131100493;
	public static int m3_comp_button_xsmall_icon_label_space = 2131100494;
	public static int m3_comp_button_xsmall_icon_size = 2131100495;
	public static int m3_comp_button_xsmall_leading_space = 2131100496;
	public static int m3_comp_button_xsmall_outlined_outline_width = 2131100497;
	public static int m3_comp_button_xsmall_trailing_space = 2131100498;
	/**
	 * checkbox has a single code, 2131100499, placed between button and date_picker by spelling.
	 * No other checkbox name exists in this class.
	 */
	public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131100499;
	/**
	 * The date_picker names take 2131100500, 2131100501 and 2131100502. The range_selection header
	 * height is a separate code from the plain header height.
	 */
	public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131100500;
	public static int m3_comp_date_picker_modal_header_container_height = 2131100501;
	public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131100502;
	public static int m3_comp_divider_thickness = 2131100503;
	public static int m3_comp_elevated_card_container_elevation = 2131100504;
	public static int m3_comp_elevated_card_icon_size = 2131100505;
	/**
	 * extended_fab takes 22 codes, 2131100506 to 2131100527. Large, medium and small each own five
	 * names in the same suffix order, and seven primary_container names sit between medium and
	 * small.
	 */
	public static int m3_comp_extended_fab_large_container_height = 2131100506;
	public static int m3_comp_extended_fab_large_icon_label_space = 2131100507;
	public static int m3_comp_extended_fab_large_icon_size = 2131100508;
	public static int m3_comp_extended_fab_large_leading_space = 2131100509;
	public static int m3_comp_extended_fab_large_trailing_space = 2131100510;
	public static int m3_comp_extended_fab_medium_container_height = 2131100511;
	public static int m3_comp_extended_fab_medium_icon_label_space = 2131100512;
	public static int m3_comp_extended_fab_medium_icon_size = 2131100513;
	public static int m3_comp_extended_fab_medium_leading_space = 2131100514;
	public static int m3_comp_extended_fab_medium_trailing_space = 2131100515;
	/**
	 * The doubled word container_container in these names is how the fields are spelled, and code
	 * must refer to them exactly so. The seven primary_container codes run from 2131100516 to
	 * 2131100522, alternating elevation and opacity by state.
	 */
	public static int m3_comp_extended_fab_primary_container_container_elevation = 2131100516;
	public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2131100517;
	public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2131100518;
	public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2131100519;
	public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2131100520;
	public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2131100521;
	public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2131100522;
	public static int m3_comp_extended_fab_small_container_height = 2131100523;
	public static int m3_comp_extended_fab_small_icon_label_space = 2131100524;
	public static int m3_comp_extended_fab_small_icon_size = 2131100525;
	public static int m3_comp_extended_fab_small_leading_space = 2131100526;
	public static int m3_comp_extended_fab_small_trailing_space = 2131100527;
	/**
	 * The m3_comp_fab names take 15 codes, 2131100528 to 2131100542. The unsized container_height
	 * and icon_size come first, then large and medium, then primary_container, and small last.
	 */
	public static int m3_comp_fab_container_height = 2131100528;
	public static int m3_comp_fab_icon_size = 2131100529;
	public static int m3_comp_fab_large_container_height = 2131100530;
	public static int m3_comp_fab_large_icon_size = 2131100531;
	public static int m3_comp_fab_medium_container_height = 2131100532;
	public static int m3_comp_fab_medium_icon_size = 2131100533;
	public static int m3_comp_fab_primary_container_container_elevation = 2131100534;
	public static int m3_comp_fab_primary_container_focused_container_elevation = 2131100535;
	public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2131100536;
	public static int m3_comp_fab_primary_container_hovered_container_elevation = 2131100537;
	public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2131100538;
	public static int m3_comp_fab_primary_container_pressed_container_elevation = 2131100539;
	public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2131100540;
	public static int m3_comp_fab_small_container_height = 2131100541;
	public static int m3_comp_fab_small_icon_size = 2131100542;
	/**
	 * filled_autocomplete_menu, filled_card and filled_text_field share the filled_ prefix, giving
	 * 2131100543, then 2131100544 to 2131100549, then 2131100550 in that order.
	 */
	public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131100543;
	public static int m3_comp_filled_card_container_elevation = 2131100544;
	public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131100545;
	public static int m3_comp_filled_card_focus_state_layer_opacity = 2131100546;
	public static int m3_comp_filled_card_hover_state_layer_opacity = 2131100547;
	public static int m3_comp_filled_card_icon_size = 2131100548;
	public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131100549;
	public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131100550;
	/**
	 * filter_chip takes five codes, 2131100551 to 2131100555, with the same suffix order as
	 * assist_chip above, apart from the unselected_ word in its outline name.
	 */
	public static int m3_comp_filter_chip_container_height = 2131100551;
	public static int m3_comp_filter_chip_elevated_container_elevation = 2131100552;
	public static int m3_comp_filter_chip_flat_container_elevation = 2131100553;
	public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131100554;
	public static int m3_comp_filter_chip_with_icon_icon_size = 2131100555;
	/**
	 * icon_button takes 40 codes, 2131100556 to 2131100595, eight per size. Within a size the
	 * order is default, icon_size, narrow, outlined and wide. For a given suffix, the large and
	 * xsmall codes differ by 32, but that spacing is only true of this set of names.
	 */
	public static int m3_comp_icon_button_large_default_leading_space = 2131100556;
	public static int m3_comp_icon_button_large_default_trailing_space = 2131100557;
	public static int m3_comp_icon_button_large_icon_size = 2131100558;
	public static int m3_comp_icon_button_large_narrow_leading_space = 2131100559;
	public static int m3_comp_icon_button_large_narrow_trailing_space = 2131100560;
	public static int m3_comp_icon_button_large_outlined_outline_width = 2131100561;
	public static int m3_comp_icon_button_large_wide_leading_space = 2131100562;
	public static int m3_comp_icon_button_large_wide_trailing_space = 2131100563;
	public static int m3_comp_icon_button_medium_default_leading_space = 2131100564;
	public static int m3_comp_icon_button_medium_default_trailing_space = 2131100565;
	public static int m3_comp_icon_button_medium_icon_size = 2131100566;
	public static int m3_comp_icon_button_medium_narrow_leading_space = 2131100567;
	public static int m3_comp_icon_button_medium_narrow_trailing_space = 2131100568;
	public static int m3_comp_icon_button_medium_outlined_outline_width = 2131100569;
	public static int m3_comp_icon_button_medium_wide_leading_space = 2131100570;
	public static int m3_comp_icon_button_medium_wide_trailing_space = 2131100571;
	public static int m3_comp_icon_button_small_default_leading_space = 2131100572;
	public static int m3_comp_icon_button_small_default_trailing_space = 2131100573;
	public static int m3_comp_icon_button_small_icon_size = 2131100574;
	public static int m3_comp_icon_button_small_narrow_leading_space = 2131100575;
	public static int m3_comp_icon_button_small_narrow_trailing_space = 2131100576;
	public static int m3_comp_icon_button_small_outlined_outline_width = 2131100577;
	public static int m3_comp_icon_button_small_wide_leading_space = 2131100578;
	public static int m3_comp_icon_button_small_wide_trailing_space = 2131100579;
	public static int m3_comp_icon_button_xlarge_default_leading_space = 2131100580;
	public static int m3_comp_icon_button_xlarge_default_trailing_space = 2131100581;
	public static int m3_comp_icon_button_xlarge_icon_size = 2131100582;
	public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2131100583;
	public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2131100584;
	public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2131100585;
	public static int m3_comp_icon_button_xlarge_wide_leading_space = 2131100586;
	public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2131100587;
	public static int m3_comp_icon_button_xsmall_default_leading_space = 2131100588;
	public static int m3_comp_icon_button_xsmall_default_trailing_space = 2131100589;
	public static int m3_comp_icon_button_xsmall_icon_size = 2131100590;
	public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2131100591;
	public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2131100592;
	public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2131100593;
	public static int m3_comp_icon_button_xsmall_wide_leading_space = 2131100594;
	public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2131100595;
	/**
	 * input_chip holds five codes, 2131100596 to 2131100600. The avatar and leading_icon sizes
	 * come last because "with_" sorts after "unselected".
	 */
	public static int m3_comp_input_chip_container_elevation = 2131100596;
	public static int m3_comp_input_chip_container_height = 2131100597;
	public static int m3_comp_input_chip_unselected_outline_width = 2131100598;
	public static int m3_comp_input_chip_with_avatar_avatar_size = 2131100599;
	public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131100600;
	/**
	 * The list names take 25 codes, 2131100601 to 2131100625. Space, elevation and opacity names
	 * interleave by spelling, so bottom_space and top_space are 23 codes apart.
	 */
	public static int m3_comp_list_list_item_bottom_space = 2131100601;
	public static int m3_comp_list_list_item_container_elevation = 2131100602;
	public static int m3_comp_list_list_item_disabled_label_text_opacity = 2131100603;
	public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 2131100604;
	public static int m3_comp_list_list_item_disabled_overline_opacity = 2131100605;
	public static int m3_comp_list_list_item_disabled_state_layer_opacity = 2131100606;
	public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 2131100607;
	public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 2131100608;
	public static int m3_comp_list_list_item_focus_state_layer_opacity = 2131100609;
	public static int m3_comp_list_list_item_hover_state_layer_opacity = 2131100610;
	public static int m3_comp_list_list_item_leading_space = 2131100611;
	public static int m3_comp_list_list_item_pressed_state_layer_opacity = 2131100612;
	/**
	 * The selected_ variants, 2131100613 to 2131100623, form one block after
	 * pressed_state_layer_opacity. The selected and unselected forms of a state are therefore not
	 * neighbours.
	 */
	public static int m3_comp_list_list_item_selected_disabled_container_opacity = 2131100613;
	public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 2131100614;
	public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 2131100615;
	public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 2131100616;
	public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 2131100617;
	public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 2131100618;
	public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 2131100619;
	public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 2131100620;
	public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 2131100621;
	public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 2131100622;
	public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 2131100623;
	public static int m3_comp_list_list_item_top_space = 2131100624;
	public static int m3_comp_list_list_item_trailing_space = 2131100625;
	/**
	 * loading_indicator has height at 2131100626 and width at 2131100627. There is no single
	 * square size here, unlike m3_loading_indicator_container_size further on.
	 */
	public static int m3_comp_loading_indicator_container_height = 2131100626;
	public static int m3_comp_loading_indicator_container_width = 2131100627;
	public static int m3_comp_menu_container_elevation = 2131100628;
	/**
	 * nav_bar holds eight codes, 2131100629 to 2131100636. The horizontal and vertical active
	 * indicator heights are separate fields, 2131100632 and 2131100634, with icon_size between
	 * them.
	 */
	public static int m3_comp_nav_bar_container_elevation = 2131100629;
	public static int m3_comp_nav_bar_container_height = 2131100630;
	public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2131100631;
	public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2131100632;
	public static int m3_comp_nav_bar_item_icon_size = 2131100633;
	public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2131100634;
	public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2131100635;
	public static int m3_comp_nav_bar_item_vertical_container_between_space = 2131100636;
	/**
	 * nav_rail spans 24 codes, 2131100637 to 2131100660: collapsed names first, then expanded,
	 * then item names.
	 */
	public static int m3_comp_nav_rail_collapsed_container_elevation = 2131100637;
	public static int m3_comp_nav_rail_collapsed_container_width = 2131100638;
	public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2131100639;
	public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2131100640;
	public static int m3_comp_nav_rail_collapsed_top_space = 2131100641;
	/**
	 * width_maximum at 2131100642 precedes width_minimum at 2131100643, because "ma" sorts before
	 * "mi". As with the other bound pairs, the codes do not order the widths.
	 */
	public static int m3_comp_nav_rail_expanded_container_width_maximum = 2131100642;
	public static int m3_comp_nav_rail_expanded_container_width_minimum = 2131100643;
	public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2131100644;
	public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2131100645;
	public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2131100646;
	public static int m3_comp_nav_rail_item_container_height = 2131100647;
	public static int m3_comp_nav_rail_item_container_vertical_space = 2131100648;
	public static int m3_comp_nav_rail_item_header_space_minimum = 2131100649;
	public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2131100650;
	public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2131100651;
	public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2131100652;
	public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2131100653;
	public static int m3_comp_nav_rail_item_icon_size = 2131100654;
	public static int m3_comp_nav_rail_item_short_container_height = 2131100655;
	public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2131100656;
	public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2131100657;
	public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2131100658;
	public static int m3_comp_nav_rail_item_vertical_leading_space = 2131100659;
	public static int m3_comp_nav_rail_item_vertical_trailing_space = 2131100660;
	/**
	 * navigation_drawer takes seven codes, 2131100661 to 2131100667. The modal and standard
	 * elevations are separate and are split apart by pressed_state_layer_opacity.
	 */
	public static int m3_comp_navigation_drawer_container_width = 2131100661;
	public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131100662;
	public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131100663;
	public static int m3_comp_navigation_drawer_icon_size = 2131100664;
	public static int m3_comp_navigation_drawer_modal_container_elevation = 2131100665;
	public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131100666;
	public static int m3_comp_navigation_drawer_standard_container_elevation = 2131100667;
	/**
	 * The outlined_ names cover autocomplete_menu, card and text_field, 2131100668 to 2131100677.
	 * The text field's focus and default outline widths are the adjacent codes 2131100676 and
	 * 2131100677.
	 */
	public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131100668;
	public static int m3_comp_outlined_card_container_elevation = 2131100669;
	public static int m3_comp_outlined_card_disabled_outline_opacity = 2131100670;
	public static int m3_comp_outlined_card_icon_size = 2131100671;
	public static int m3_comp_outlined_card_outline_width = 2131100672;
	public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131100673;
	public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131100674;
	public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131100675;
	public static int m3_comp_outlined_text_field_focus_outline_width = 2131100676;
	public static int m3_comp_outlined_text_field_outline_width = 2131100677;
	/**
	 * primary_navigation_tab has eight codes, 2131100678 to 2131100685. Active and inactive
	 * state-layer opacities are three codes each, with indicator height set among the active ones.
	 */
	public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131100678;
	public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131100679;
	public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131100680;
	public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131100681;
	public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131100682;
	public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131100683;
	public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131100684;
	public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131100685;
	/**
	 * progress_indicator spans twelve codes, 2131100686 to 2131100697. The circular names, six of
	 * them, precede the linear ones, and the with_wave_size name is a separate code from the plain
	 * circular size.
	 */
	public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2131100686;
	public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2131100687;
	public static int m3_comp_progress_indicator_circular_size = 2131100688;
	public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2131100689;
	public static int m3_comp_progress_indicator_circular_track_thickness = 2131100690;
	public static int m3_comp_progress_indicator_circular_with_wave_size = 2131100691;
	public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2131100692;
	public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2131100693;
	public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2131100694;
	public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2131100695;
	public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2131100696;
	public static int m3_comp_progress_indicator_linear_track_thickness = 2131100697;
	/**
	 * radio_button has eight opacity codes, 2131100698 to 2131100705. Disabled names come first,
	 * then selected and unselected in focus, hover and pressed order.
	 */
	public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131100698;
	public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131100699;
	public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131100700;
	public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131100701;
	public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131100702;
	public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131100703;
	public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131100704;
	public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131100705;
	/**
	 * scrim has a single code, 2131100706, placed between radio_button and search_bar by spelling.
	 */
	public static int m3_comp_scrim_container_opacity = 2131100706;
	/**
	 * search_bar spans 21 codes, 2131100707 to 2131100727. The twelve contained_ names come early
	 * because 'c' sorts before most other suffixes, splitting them from the plain leading and
	 * trailing space names.
	 */
	public static int m3_comp_search_bar_avatar_size = 2131100707;
	public static int m3_comp_search_bar_contained_avatar_target_size = 2131100708;
	public static int m3_comp_search_bar_contained_icon_label_gap = 2131100709;
	public static int m3_comp_search_bar_contained_leading_margin = 2131100710;
	public static int m3_comp_search_bar_contained_leading_space = 2131100711;
	public static int m3_comp_search_bar_contained_no_actions_leading_space = 2131100712;
	public static int m3_comp_search_bar_contained_no_actions_trailing_space = 2131100713;
	public static int m3_comp_search_bar_contained_trailing_actions_gap = 2131100714;
	public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 2131100715;
	public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 2131100716;
	public static int m3_comp_search_bar_contained_trailing_margin = 2131100717;
	public static int m3_comp_search_bar_contained_trailing_space = 2131100718;
	public static int m3_comp_search_bar_container_elevation = 2131100719;
	public static int m3_comp_search_bar_container_height = 2131100720;
	public static int m3_comp_search_bar_hover_state_layer_opacity = 2131100721;
	public static int m3_comp_search_bar_icon_size = 2131100722;
	public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 2131100723;
	public static int m3_comp_search_bar_leading_space = 2131100724;
	public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131100725;
	public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 2131100726;
	public static int m3_comp_search_bar_trailing_space = 2131100727;
	/**
	 * search_view takes twelve codes, 2131100728 to 2131100739. The docked and full_screen header
	 * heights are 2131100734 and 2131100735.
	 */
	public static int m3_comp_search_view_contained_docked_bar_results_gap = 2131100728;
	public static int m3_comp_search_view_contained_full_screen_bar_container_height = 2131100729;
	public static int m3_comp_search_view_contained_icon_label_gap = 2131100730;
	public static int m3_comp_search_view_contained_leading_margin = 2131100731;
	public static int m3_comp_search_view_contained_trailing_margin = 2131100732;
	public static int m3_comp_search_view_container_elevation = 2131100733;
	public static int m3_comp_search_view_docked_header_container_height = 2131100734;
	public static int m3_comp_search_view_full_screen_header_container_height = 2131100735;
	public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 2131100736;
	public static int m3_comp_search_view_leading_space = 2131100737;
	public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 2131100738;
	public static int m3_comp_search_view_trailing_space = 2131100739;
	/**
	 * secondary_navigation_tab has four codes, 2131100740 to 2131100743, fewer than the primary
	 * tab's eight, with no active or inactive split.
	 */
	public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131100740;
	public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131100741;
	public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131100742;
	public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131100743;
	/**
	 * The sheet names cover bottom_docked and side_docked, 2131100744 to 2131100750. Each has its
	 * own modal and standard elevation codes.
	 */
	public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131100744;
	public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131100745;
	public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131100746;
	public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131100747;
	public static int m3_comp_sheet_side_docked_container_width = 2131100748;
	public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131100749;
	public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131100750;
	/**
	 * slider spans 29 codes, 2131100751 to 2131100779. Each of the large, medium, small, xlarge
	 * and xsmall sizes has handle and track codes, and the sizes appear in spelling order, not
	 * size order.
	 */
	public static int m3_comp_slider_active_handle_height = 2131100751;
	public static int m3_comp_slider_active_handle_leading_space = 2131100752;
	public static int m3_comp_slider_active_handle_width = 2131100753;
	public static int m3_comp_slider_active_stop_indicator_container_opacity = 2131100754;
	public static int m3_comp_slider_disabled_active_track_opacity = 2131100755;
	public static int m3_comp_slider_disabled_handle_opacity = 2131100756;
	public static int m3_comp_slider_disabled_inactive_track_opacity = 2131100757;
	public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2131100758;
	public static int m3_comp_slider_inactive_track_height = 2131100759;
	public static int m3_comp_slider_large_active_handle_height = 2131100760;
	public static int m3_comp_slider_large_active_track_height = 2131100761;
	public static int m3_comp_slider_large_active_track_shape_leading = 2131100762;
	public static int m3_comp_slider_large_icon_size = 2131100763;
	public static int m3_comp_slider_medium_active_handle_height = 2131100764;
	public static int m3_comp_slider_medium_active_track_height = 2131100765;
	public static int m3_comp_slider_medium_active_track_shape_leading = 2131100766;
	public static int m3_comp_slider_medium_icon_size = 2131100767;
	public static int m3_comp_slider_small_active_handle_height = 2131100768;
	public static int m3_comp_slider_small_active_track_height = 2131100769;
	public static int m3_comp_slider_small_active_track_shape_leading = 2131100770;
	public static int m3_comp_slider_stop_indicator_size = 2131100771;
	/**
	 * value_indicator_active_bottom_space (2131100772) comes between stop_indicator_size and the
	 * xlarge group because 'v' sorts between 's' and 'x'.
	 */
	public static int m3_comp_slider_value_indicator_active_bottom_space = 2131100772;
	public static int m3_comp_slider_xlarge_active_handle_height = 2131100773;
	public static int m3_comp_slider_xlarge_active_track_height = 2131100774;
	public static int m3_comp_slider_xlarge_active_track_shape_leading = 2131100775;
	public static int m3_comp_slider_xlarge_icon_size = 2131100776;
	public static int m3_comp_slider_xsmall_active_handle_height = 2131100777;
	public static int m3_comp_slider_xsmall_active_track_height = 2131100778;
	public static int m3_comp_slider_xsmall_active_track_shape_leading = 2131100779;
	public static int m3_comp_snackbar_container_elevation = 2131100780;
	/**
	 * split_button takes 25 codes, 2131100781 to 2131100805, five per size. Within a size the
	 * order is leading_button leading and trailing space, then trailing_button icon_size, leading
	 * and trailing space.
	 */
	public static int m3_comp_split_button_large_leading_button_leading_space = 2131100781;
	public static int m3_comp_split_button_large_leading_button_trailing_space = 2131100782;
	public static int m3_comp_split_button_large_trailing_button_icon_size = 2131100783;
	public static int m3_comp_split_button_large_trailing_button_leading_space = 2131100784;
	public static int m3_comp_split_button_large_trailing_button_trailing_space = 2131100785;
	public static int m3_comp_split_button_medium_leading_button_leading_space = 2131100786;
	public static int m3_comp_split_button_medium_leading_button_trailing_space = 2131100787;
	public static int m3_comp_split_button_medium_trailing_button_icon_size = 2131100788;
	public static int m3_comp_split_button_medium_trailing_button_leading_space = 2131100789;
	public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2131100790;
	public static int m3_comp_split_button_small_leading_button_leading_space = 2131100791;
	public static int m3_comp_split_button_small_leading_button_trailing_space = 2131100792;
	public static int m3_comp_split_button_small_trailing_button_icon_size = 2131100793;
	public static int m3_comp_split_button_small_trailing_button_leading_space = 2131100794;
	public static int m3_comp_split_button_small_trailing_button_trailing_space = 2131100795;
	public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2131100796;
	public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2131100797;
	public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2131100798;
	public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2131100799;
	public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2131100800;
	public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2131100801;
	public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2131100802;
	public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2131100803;
	public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2131100804;
	public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2131100805;
	/**
	 * suggestion_chip holds five codes, 2131100806 to 2131100810, in the same suffix order as
	 * assist_chip, except that its final name is longer.
	 */
	public static int m3_comp_suggestion_chip_container_height = 2131100806;
	public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131100807;
	public static int m3_comp_suggestion_chip_flat_container_elevation = 2131100808;
	public static int m3_comp_suggestion_chip_flat_outline_width = 2131100809;
	public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131100810;
	/**
	 * switch spans 13 codes, 2131100811 to 2131100823. The track height and width, 2131100819 and
	 * 2131100820, fall between the selected and unselected state-layer groups.
	 */
	public static int m3_comp_switch_disabled_selected_handle_opacity = 2131100811;
	public static int m3_comp_switch_disabled_selected_icon_opacity = 2131100812;
	public static int m3_comp_switch_disabled_track_opacity = 2131100813;
	public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131100814;
	public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131100815;
	public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131100816;
	public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131100817;
	public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131100818;
	public static int m3_comp_switch_track_height = 2131100819;
	public static int m3_comp_switch_track_width = 2131100820;
	public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131100821;
	public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131100822;
	public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131100823;
	/**
	 * time_input has one code, 2131100824, and time_picker has eight, 2131100825 to 2131100832.
	 * The period selector and time selector each keep their own opacity codes.
	 */
	public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131100824;
	public static int m3_comp_time_picker_container_elevation = 2131100825;
	public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131100826;
	public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131100827;
	public static int m3_comp_time_picker_period_selector_outline_width = 2131100828;
	public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131100829;
	public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131100830;
	public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131100831;
	public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131100832;
	/**
	 * toolbar takes twelve codes, 2131100833 to 2131100844. The last of them closes the m3_comp_
	 * span. Docked and floating names come first, then the standard and vibrant disabled
	 * opacities.
	 */
	public static int m3_comp_toolbar_docked_container_height = 2131100833;
	public static int m3_comp_toolbar_docked_container_leading_space = 2131100834;
	public static int m3_comp_toolbar_docked_container_trailing_space = 2131100835;
	public static int m3_comp_toolbar_floating_container_elevation = 2131100836;
	public static int m3_comp_toolbar_floating_container_leading_space = 2131100837;
	public static int m3_comp_toolbar_floating_container_trailing_space = 2131100838;
	public static int m3_comp_toolbar_floating_horizontal_container_height = 2131100839;
	public static int m3_comp_toolbar_floating_vertical_container_width = 2131100840;
	public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2131100841;
	public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2131100842;
	public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2131100843;
	public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2131100844;
	/**
	 * The m3_control_ripple codes run from 2131100845 to 2131100848 in default, focused, hovered
	 * and pressed order. That order matches the m3_ripple block further on.
	 */
	public static int m3_control_ripple_color_selector_default_alpha = 2131100845;
	public static int m3_control_ripple_color_selector_focused_alpha = 2131100846;
	public static int m3_control_ripple_color_selector_hovered_alpha = 2131100847;
	public static int m3_control_ripple_color_selector_pressed_alpha = 2131100848;
	/**
	 * datepicker_elevation (2131100849) and divider_heavy_thickness (2131100850) stand alone
	 * between the control ripple and extended_fab groups.
	 */
	public static int m3_datepicker_elevation = 2131100849;
	public static int m3_divider_heavy_thickness = 2131100850;
	/**
	 * m3_extended_fab holds twelve codes, 2131100851 to 2131100862. It keeps separate focused and
	 * hovered translation names, unlike the design_ and mtrl_ fab sets.
	 */
	public static int m3_extended_fab_bottom_padding = 2131100851;
	public static int m3_extended_fab_disabled_elevation = 2131100852;
	public static int m3_extended_fab_disabled_translation_z = 2131100853;
	public static int m3_extended_fab_end_padding = 2131100854;
	public static int m3_extended_fab_icon_padding = 2131100855;
	public static int m3_extended_fab_min_height = 2131100856;
	public static int m3_extended_fab_start_padding = 2131100857;
	public static int m3_extended_fab_top_padding = 2131100858;
	public static int m3_extended_fab_translation_z_base = 2131100859;
	public static int m3_extended_fab_translation_z_focused = 2131100860;
	public static int m3_extended_fab_translation_z_hovered = 2131100861;
	public static int m3_extended_fab_translation_z_pressed = 2131100862;
	/**
	 * m3_fab takes eight codes, 2131100863 to 2131100870. Its translation_z names run in base,
	 * focused, hovered and pressed order.
	 */
	public static int m3_fab_border_width = 2131100863;
	public static int m3_fab_corner_size = 2131100864;
	public static int m3_fab_disabled_elevation = 2131100865;
	public static int m3_fab_disabled_translation_z = 2131100866;
	public static int m3_fab_translation_z_base = 2131100867;
	public static int m3_fab_translation_z_focused = 2131100868;
	public static int m3_fab_translation_z_hovered = 2131100869;
	public static int m3_fab_translation_z_pressed = 2131100870;
	/**
	 * floatingtoolbar min_height and min_width are 2131100871 and 2131100872. With no underscore
	 * inside floatingtoolbar, these sort apart from the m3_comp_toolbar names.
	 */
	public static int m3_floatingtoolbar_min_height = 2131100871;
	public static int m3_floatingtoolbar_min_width = 2131100872;
	/**
	 * large_fab has max_image_size at 2131100873 and size at 2131100874. small_fab mirrors this at
	 * 2131100949 and 2131100950, 76 codes later.
	 */
	public static int m3_large_fab_max_image_size = 2131100873;
	public static int m3_large_fab_size = 2131100874;
	public static int m3_large_text_vertical_offset_adjustment = 2131100875;
	/**
	 * The two list codes here, 2131100876 and 2131100877, are separate from the m3_comp_list
	 * names.
	 */
	public static int m3_list_max_swipe_overshoot = 2131100876;
	public static int m3_list_reveal_min_child_width = 2131100877;
	/**
	 * m3_loading_indicator has container_size at 2131100878 and shape_size at 2131100879, each a
	 * single code, next to the height and width pair under m3_comp.
	 */
	public static int m3_loading_indicator_container_size = 2131100878;
	public static int m3_loading_indicator_shape_size = 2131100879;
	public static int m3_menu_elevation = 2131100880;
	public static int m3_multiline_hint_filled_text_extra_space = 2131100881;
	public static int m3_nav_badge_with_text_vertical_offset = 2131100882;
	/**
	 * The m3_navigation_ names run from 2131100883 to 2131100920: content, divider, drawer, item,
	 * menu, rail and subheader in that order.
	 */
	public static int m3_navigation_content_horizontal_margin = 2131100883;
	public static int m3_navigation_divider_bottom_margin = 2131100884;
	public static int m3_navigation_divider_top_margin = 2131100885;
	public static int m3_navigation_drawer_layout_corner_size = 2131100886;
	public static int m3_navigation_item_active_indicator_label_padding = 2131100887;
	public static int m3_navigation_item_expanded_active_indicator_height_default = 2131100888;
	public static int m3_navigation_item_horizontal_padding = 2131100889;
	public static int m3_navigation_item_icon_padding = 2131100890;
	public static int m3_navigation_item_leading_trailing_space = 2131100891;
	public static int m3_navigation_item_shape_inset_bottom = 2131100892;
	public static int m3_navigation_item_shape_inset_end = 2131100893;
	public static int m3_navigation_item_shape_inset_start = 2131100894;
	public static int m3_navigation_item_shape_inset_top = 2131100895;
	public static int m3_navigation_item_vertical_padding = 2131100896;
	public static int m3_navigation_menu_divider_horizontal_padding = 2131100897;
	public static int m3_navigation_menu_headline_horizontal_padding = 2131100898;
	/**
	 * The m3_navigation_rail names span 2131100899 to 2131100917. default_width comes first and
	 * min_expanded_width last, with max_expanded_width one before it.
	 */
	public static int m3_navigation_rail_default_width = 2131100899;
	public static int m3_navigation_rail_elevation = 2131100900;
	public static int m3_navigation_rail_expanded_active_indicator_height = 2131100901;
	public static int m3_navigation_rail_expanded_item_spacing = 2131100902;
	public static int m3_navigation_rail_expanded_leading_trailing_space = 2131100903;
	public static int m3_navigation_rail_icon_label_horizontal_padding = 2131100904;
	public static int m3_navigation_rail_icon_label_padding = 2131100905;
	public static int m3_navigation_rail_icon_size = 2131100906;
	public static int m3_navigation_rail_item_active_indicator_height = 2131100907;
	public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131100908;
	public static int m3_navigation_rail_item_active_indicator_width = 2131100909;
	public static int m3_navigation_rail_item_min_height = 2131100910;
	public static int m3_navigation_rail_item_padding_bottom = 2131100911;
	/**
	 * The with_large_font variants follow their base names directly: padding_bottom at 2131100911
	 * and padding_bottom_with_large_font at 2131100912. Choosing between them means choosing a
	 * field.
	 */
	public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131100912;
	public static int m3_navigation_rail_item_padding_top = 2131100913;
	public static int m3_navigation_rail_item_padding_top_with_large_font = 2131100914;
	public static int m3_navigation_rail_label_padding_horizontal = 2131100915;
	public static int m3_navigation_rail_max_expanded_width = 2131100916;
	public static int m3_navigation_rail_min_expanded_width = 2131100917;
	public static int m3_navigation_subheader_horizontal_padding = 2131100918;
	public static int m3_navigation_subheader_top_margin = 2131100919;
	public static int m3_navigation_subheader_vertical_padding = 2131100920;
	public static int m3_overflow_item_icon_horizontal_padding = 2131100921;
	/**
	 * The m3_ripple codes run from 2131100922 to 2131100926: default, focused, hovered, pressed,
	 * then selectable_pressed last, since "se" sorts after "pr".
	 */
	public static int m3_ripple_default_alpha = 2131100922;
	public static int m3_ripple_focused_alpha = 2131100923;
	public static int m3_ripple_hovered_alpha = 2131100924;
	public static int m3_ripple_pressed_alpha = 2131100925;
	public static int m3_ripple_selectable_pressed_alpha = 2131100926;
	/**
	 * m3_searchbar takes nine codes, 2131100927 to 2131100935. parent_width_breakpoint, at
	 * 2131100933, sits among sizes and margins but is itself only a code.
	 */
	public static int m3_searchbar_elevation = 2131100927;
	public static int m3_searchbar_height = 2131100928;
	public static int m3_searchbar_margin_horizontal = 2131100929;
	public static int m3_searchbar_margin_vertical = 2131100930;
	public static int m3_searchbar_outlined_stroke_width = 2131100931;
	public static int m3_searchbar_padding_start = 2131100932;
	public static int m3_searchbar_parent_width_breakpoint = 2131100933;
	public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131100934;
	public static int m3_searchbar_text_size = 2131100935;
	/**
	 * m3_searchview has three codes, 2131100936 to 2131100938, covering divider size, elevation
	 * and height.
	 */
	public static int m3_searchview_divider_size = 2131100936;
	public static int m3_searchview_elevation = 2131100937;
	public static int m3_searchview_height = 2131100938;
	/**
	 * m3_side_sheet holds four codes, 2131100939 to 2131100942: detached margin, modal and
	 * standard elevation, and width.
	 */
	public static int m3_side_sheet_margin_detached = 2131100939;
	public static int m3_side_sheet_modal_elevation = 2131100940;
	public static int m3_side_sheet_standard_elevation = 2131100941;
	public static int m3_side_sheet_width = 2131100942;
	/**
	 * m3_simple_item has hovered_alpha at 2131100943 and selected_alpha at 2131100944. These are
	 * int codes, not alpha fractions.
	 */
	public static int m3_simple_item_color_hovered_alpha = 2131100943;
	public static int m3_simple_item_color_selected_alpha = 2131100944;
	/**
	 * The four m3_slider codes, 2131100945 to 2131100948, are separate from the 29 m3_comp_slider
	 * names; a focus ring code here does not refer to one there.
	 */
	public static int m3_slider_focus_ring_padding = 2131100945;
	public static int m3_slider_focus_ring_thumb_height_decrease = 2131100946;
	public static int m3_slider_thumb_elevation = 2131100947;
	public static int m3_slider_track_icon_padding = 2131100948;
	public static int m3_small_fab_max_image_size = 2131100949;
	public static int m3_small_fab_size = 2131100950;
	/**
	 * m3_snackbar_action_text_color_alpha (2131100951) and m3_snackbar_margin (2131100952) are the
	 * m3_ counterparts of the design_ and mtrl_ snackbar names. Each prefix set has its own codes.
	 */
	public static int m3_snackbar_action_text_color_alpha = 2131100951;
	public static int m3_snackbar_margin = 2131100952;
	/**
	 * The six elevation levels are consecutive, so level n holds 2131100953 plus n for n from 0 to
	 * 5; level3 is 2131100956. This is a true offset relation, but only within this block.
	 */
	public static int m3_sys_elevation_level0 = 2131100953;
	public static int m3_sys_elevation_level1 = 2131100954;
	public static int m3_sys_elevation_level2 = 2131100955;
	public static int m3_sys_elevation_level3 = 2131100956;
	public static int m3_sys_elevation_level4 = 2131100957;
	public static int m3_sys_elevation_level5 = 2131100958;
	/**
	 * Easing controls take 36 codes, 2131100959 to 2131100994: nine curves with four codes each,
	 * in x1, x2, y1, y2 order. For a curve whose x1 code is c, y2 is c plus 3.
	 */
	public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131100959;
	public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131100960;
	public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131100961;
	public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131100962;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131100963;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131100964;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131100965;
	public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131100966;
	/**
	 * legacy_accelerate sorts before the bare legacy curve because "accelerate" precedes
	 * "control", and legacy_decelerate follows it. The unprefixed curve therefore sits in the
	 * middle of its family, at 2131100971 to 2131100974.
	 */
	public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131100967;
	public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131100968;
	public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131100969;
	public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131100970;
	public static int m3_sys_motion_easing_legacy_control_x1 = 2131100971;
	public static int m3_sys_motion_easing_legacy_control_x2 = 2131100972;
	public static int m3_sys_motion_easing_legacy_control_y1 = 2131100973;
	public static int m3_sys_motion_easing_legacy_control_y2 = 2131100974;
	public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131100975;
	public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131100976;
	public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131100977;
	public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131100978;
	public static int m3_sys_motion_easing_linear_control_x1 = 2131100979;
	public static int m3_sys_motion_easing_linear_control_x2 = 2131100980;
	public static int m3_sys_motion_easing_linear_control_y1 = 2131100981;
	public static int m3_sys_motion_easing_linear_control_y2 = 2131100982;
	public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131100983;
	public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131100984;
	public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131100985;
	public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131100986;
	public static int m3_sys_motion_easing_standard_control_x1 = 2131100987;
	public static int m3_sys_motion_easing_standard_control_x2 = 2131100988;
	public static int m3_sys_motion_easing_standard_control_y1 = 2131100989;
	public static int m3_sys_motion_easing_standard_control_y2 = 2131100990;
	public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131100991;
	public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131100992;
	public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131100993;
	public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131100994;
	/**
	 * Spring names take 24 codes, 2131100995 to 2131101018: expressive, then standard, each with
	 * default, fast and slow speeds, each with effects and spatial, each with damping and
	 * stiffness.
	 */
	public static int m3_sys_motion_expressive_spring_default_effects_damping = 2131100995;
	public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 2131100996;
	public static int m3_sys_motion_expressive_spring_default_spatial_damping = 2131100997;
	public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 2131100998;
	public static int m3_sys_motion_expressive_spring_fast_effects_damping = 2131100999;
	public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 2131101000;
	public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 2131101001;
	public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 2131101002;
	public static int m3_sys_motion_expressive_spring_slow_effects_damping = 2131101003;
	public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 2131101004;
	public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 2131101005;
	public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 2131101006;
	/**
	 * The standard springs begin at 2131101007, exactly 12 above the expressive block's
	 * 2131100995. For matching suffixes, the two families differ by 12.
	 */
	public static int m3_sys_motion_standard_spring_default_effects_damping = 2131101007;
	public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2131101008;
	public static int m3_sys_motion_standard_spring_default_spatial_damping = 2131101009;
	public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2131101010;
	public static int m3_sys_motion_standard_spring_fast_effects_damping = 2131101011;
	public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2131101012;
	public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2131101013;
	public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2131101014;
	public static int m3_sys_motion_standard_spring_slow_effects_damping = 2131101015;
	public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2131101016;
	public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2131101017;
	public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2131101018;
	/**
	 * The nine corner values, 2131101019 to 2131101027, sort by spelling: extra_extra_large first
	 * and small last, with none in between. Their order tells nothing about radius.
	 */
	public static int m3_sys_shape_corner_value_extra_extra_large = 2131101019;
	public static int m3_sys_shape_corner_value_extra_large = 2131101020;
	public static int m3_sys_shape_corner_value_extra_large_increased = 2131101021;
	public static int m3_sys_shape_corner_value_extra_small = 2131101022;
	public static int m3_sys_shape_corner_value_large = 2131101023;
	public static int m3_sys_shape_corner_value_large_increased = 2131101024;
	public static int m3_sys_shape_corner_value_medium = 2131101025;
	public static int m3_sys_shape_corner_value_none = 2131101026;
	public static int m3_sys_shape_corner_value_small = 2131101027;
	/**
	 * The state-layer opacity codes run from 2131101028 to 2131101032 in disabled, dragged, focus,
	 * hover and pressed order.
	 */
	public static int m3_sys_state_disabled_state_layer_opacity = 2131101028;
	public static int m3_sys_state_dragged_state_layer_opacity = 2131101029;
	public static int m3_sys_state_focus_state_layer_opacity = 2131101030;
	public static int m3_sys_state_hover_state_layer_opacity = 2131101031;
	public static int m3_sys_state_pressed_state_layer_opacity = 2131101032;
	/**
	 * m3_timepicker and m3_toolbar take 2131101033 to 2131101036. toolbar_button_circle_size and
	 * text_size_title close the m3_ prefix.
	 */
	public static int m3_timepicker_display_stroke_width = 2131101033;
	public static int m3_timepicker_window_elevation = 2131101034;
	public static int m3_toolbar_button_circle_size = 2131101035;
	public static int m3_toolbar_text_size_title = 2131101036;
	/**
	 * m3e_ sorts after every m3_ name because 'e' ranks above '_'. Its single code, 2131101037,
	 * sits between the m3_ and m3expressive blocks.
	 */
	public static int m3e_searchview_appbarwithsearch_toolbar_height = 2131101037;
	/**
	 * m3expressive takes eleven codes, 2131101038 to 2131101048: dialog padding, button minimums,
	 * then seven nav_rail names.
	 */
	public static int m3expressive_alert_dialog_bottom_padding = 2131101038;
	public static int m3expressive_alert_dialog_top_padding = 2131101039;
	public static int m3expressive_btn_min_height = 2131101040;
	public static int m3expressive_btn_min_width = 2131101041;
	public static int m3expressive_nav_rail_content_margin_top = 2131101042;
	public static int m3expressive_nav_rail_header_items_margin = 2131101043;
	public static int m3expressive_nav_rail_item_leading_trailing_padding = 2131101044;
	public static int m3expressive_nav_rail_item_min_height = 2131101045;
	public static int m3expressive_nav_rail_item_spacing = 2131101046;
	public static int m3expressive_nav_rail_item_vertical_padding = 2131101047;
	public static int m3expressive_nav_rail_min_width = 2131101048;
	/**
	 * The material_ names span 38 codes, 2131101049 to 2131101086, beginning with bottom_sheet,
	 * then clock, cursor and divider, then emphasis, text and time picker names.
	 */
	public static int material_bottom_sheet_max_width = 2131101049;
	public static int material_clock_display_height = 2131101050;
	public static int material_clock_display_padding = 2131101051;
	public static int material_clock_display_width = 2131101052;
	public static int material_clock_face_margin_bottom = 2131101053;
	public static int material_clock_face_margin_top = 2131101054;
	public static int material_clock_hand_center_dot_radius = 2131101055;
	public static int material_clock_hand_padding = 2131101056;
	public static int material_clock_hand_stroke_width = 2131101057;
	public static int material_clock_number_text_size = 2131101058;
	public static int material_clock_period_toggle_height = 2131101059;
	public static int material_clock_period_toggle_horizontal_gap = 2131101060;
	public static int material_clock_period_toggle_vertical_gap = 2131101061;
	public static int material_clock_period_toggle_width = 2131101062;
	public static int material_clock_size = 2131101063;
	public static int material_cursor_inset = 2131101064;
	public static int material_cursor_width = 2131101065;
	public static int material_divider_thickness = 2131101066;
	/**
	 * The four emphasis codes, 2131101067 to 2131101070, are int codes like every other field,
	 * though their names describe levels rather than lengths.
	 */
	public static int material_emphasis_disabled = 2131101067;
	public static int material_emphasis_disabled_background = 2131101068;
	public static int material_emphasis_high_type = 2131101069;
	public static int material_emphasis_medium = 2131101070;
	/**
	 * The font_1_3 names precede font_2_0 because '1' sorts before '2'. padding_bottom comes
	 * before padding_top within each, giving 2131101071 to 2131101074.
	 */
	public static int material_filled_edittext_font_1_3_padding_bottom = 2131101071;
	public static int material_filled_edittext_font_1_3_padding_top = 2131101072;
	public static int material_filled_edittext_font_2_0_padding_bottom = 2131101073;
	public static int material_filled_edittext_font_2_0_padding_top = 2131101074;
	public static int material_font_1_3_box_collapsed_padding_top = 2131101075;
	public static int material_font_2_0_box_collapsed_padding_top = 2131101076;
	public static int material_helper_text_default_padding_top = 2131101077;
	public static int material_helper_text_font_1_3_padding_horizontal = 2131101078;
	public static int material_helper_text_font_1_3_padding_top = 2131101079;
	public static int material_input_text_to_prefix_suffix_padding = 2131101080;
	/**
	 * The textinput widths run default, max, min, min_with_label, at 2131101081 to 2131101084.
	 * Reading min_width where min_width_with_label is meant gives a different code.
	 */
	public static int material_textinput_default_width = 2131101081;
	public static int material_textinput_max_width = 2131101082;
	public static int material_textinput_min_width = 2131101083;
	public static int material_textinput_min_width_with_label = 2131101084;
	public static int material_time_picker_minimum_screen_height = 2131101085;
	public static int material_time_picker_minimum_screen_width = 2131101086;
	/**
	 * The mtrl_ prefix holds the last 200 codes, 2131101087 to 2131101286, from alert_dialog to
	 * transition. It is the largest group that follows the m3_ blocks.
	 */
	public static int mtrl_alert_dialog_background_inset_bottom = 2131101087;
	public static int mtrl_alert_dialog_background_inset_end = 2131101088;
	public static int mtrl_alert_dialog_background_inset_start = 2131101089;
	public static int mtrl_alert_dialog_background_inset_top = 2131101090;
	public static int mtrl_alert_dialog_picker_background_inset = 2131101091;
	/**
	 * The mtrl_badge names take eight codes, 2131101092 to 2131101099. They are separate from the
	 * m3_badge and m3_comp_badge codes.
	 */
	public static int mtrl_badge_horizontal_edge_offset = 2131101092;
	public static int mtrl_badge_long_text_horizontal_padding = 2131101093;
	public static int mtrl_badge_size = 2131101094;
	public static int mtrl_badge_text_horizontal_edge_offset = 2131101095;
	public static int mtrl_badge_text_size = 2131101096;
	public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131101097;
	public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131101098;
	public static int mtrl_badge_with_text_size = 2131101099;
	/**
	 * This camel-case name sorts before fab_bottom_margin because 'O' (79) ranks below '_' (95) in
	 * character order, so its code 2131101100 precedes 2131101101. Capital letters can reorder
	 * names in ways lowercase intuition misses.
	 */
	public static int mtrl_bottomappbar_fabOffsetEndMode = 2131101100;
	public static int mtrl_bottomappbar_fab_bottom_margin = 2131101101;
	public static int mtrl_bottomappbar_fab_cradle_margin = 2131101102;
	public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131101103;
	public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131101104;
	public static int mtrl_bottomappbar_height = 2131101105;
	/**
	 * mtrl_btn spans 24 codes, 2131101106 to 2131101129. The z-state names disabled_z, focused_z,
	 * hovered_z and pressed_z are scattered through it by spelling.
	 */
	public static int mtrl_btn_corner_radius = 2131101106;
	public static int mtrl_btn_dialog_btn_min_width = 2131101107;
	public static int mtrl_btn_disabled_elevation = 2131101108;
	public static int mtrl_btn_disabled_z = 2131101109;
	public static int mtrl_btn_elevation = 2131101110;
	public static int mtrl_btn_focused_z = 2131101111;
	public static int mtrl_btn_hovered_z = 2131101112;
	public static int mtrl_btn_icon_btn_padding_left = 2131101113;
	public static int mtrl_btn_icon_padding = 2131101114;
	public static int mtrl_btn_inset = 2131101115;
	public static int mtrl_btn_letter_spacing = 2131101116;
	public static int mtrl_btn_max_width = 2131101117;
	public static int mtrl_btn_padding_bottom = 2131101118;
	public static int mtrl_btn_padding_left = 2131101119;
	public static int mtrl_btn_padding_right = 2131101120;
	public static int mtrl_btn_padding_top = 2131101121;
	public static int mtrl_btn_pressed_z = 2131101122;
	public static int mtrl_btn_snackbar_margin_horizontal = 2131101123;
	public static int mtrl_btn_stroke_size = 2131101124;
	public static int mtrl_btn_text_btn_icon_padding = 2131101125;
	public static int mtrl_btn_text_btn_padding_left = 2131101126;
	public static int mtrl_btn_text_btn_padding_right = 2131101127;
	public static int mtrl_btn_text_size = 2131101128;
	/**
	 * mtrl_btn_z takes 2131101129, the last code of the mtrl_btn group, because 'z' sorts after
	 * every other suffix.
	 */
	public static int mtrl_btn_z = 2131101129;
	/**
	 * mtrl_calendar is the largest mtrl_ group, with 41 codes from 2131101130 to 2131101170.
	 * Action, day, header, month, navigation, selection, title and year names are each contiguous.
	 */
	public static int mtrl_calendar_action_confirm_button_min_width = 2131101130;
	public static int mtrl_calendar_action_height = 2131101131;
	public static int mtrl_calendar_action_padding = 2131101132;
	public static int mtrl_calendar_bottom_padding = 2131101133;
	public static int mtrl_calendar_content_padding = 2131101134;
	public static int mtrl_calendar_day_corner = 2131101135;
	public static int mtrl_calendar_day_height = 2131101136;
	public static int mtrl_calendar_day_horizontal_padding = 2131101137;
	public static int mtrl_calendar_day_today_stroke = 2131101138;
	public static int mtrl_calendar_day_vertical_padding = 2131101139;
	public static int mtrl_calendar_day_width = 2131101140;
	public static int mtrl_calendar_days_of_week_height = 2131101141;
	public static int mtrl_calendar_dialog_background_inset = 2131101142;
	public static int mtrl_calendar_header_content_padding = 2131101143;
	public static int mtrl_calendar_header_content_padding_fullscreen = 2131101144;
	public static int mtrl_calendar_header_divider_thickness = 2131101145;
	public static int mtrl_calendar_header_height = 2131101146;
	public static int mtrl_calendar_header_height_fullscreen = 2131101147;
	public static int mtrl_calendar_header_selection_line_height = 2131101148;
	public static int mtrl_calendar_header_text_padding = 2131101149;
	public static int mtrl_calendar_header_toggle_margin_bottom = 2131101150;
	public static int mtrl_calendar_header_toggle_margin_top = 2131101151;
	/**
	 * landscape_header_width (2131101152) and maximum_default_fullscreen_minor_axis (2131101153)
	 * sit between header and month names by spelling alone.
	 */
	public static int mtrl_calendar_landscape_header_width = 2131101152;
	public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131101153;
	public static int mtrl_calendar_month_horizontal_padding = 2131101154;
	public static int mtrl_calendar_month_vertical_padding = 2131101155;
	public static int mtrl_calendar_navigation_bottom_padding = 2131101156;
	public static int mtrl_calendar_navigation_height = 2131101157;
	public static int mtrl_calendar_navigation_top_padding = 2131101158;
	public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131101159;
	public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131101160;
	public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131101161;
	public static int mtrl_calendar_selection_text_baseline_to_top = 2131101162;
	public static int mtrl_calendar_text_input_padding_top = 2131101163;
	public static int mtrl_calendar_title_baseline_to_top = 2131101164;
	public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131101165;
	public static int mtrl_calendar_year_corner = 2131101166;
	public static int mtrl_calendar_year_height = 2131101167;
	public static int mtrl_calendar_year_horizontal_padding = 2131101168;
	public static int mtrl_calendar_year_vertical_padding = 2131101169;
	public static int mtrl_calendar_year_width = 2131101170;
	/**
	 * mtrl_card has six codes, 2131101171 to 2131101176. checked_icon_margin and checked_icon_size
	 * come first.
	 */
	public static int mtrl_card_checked_icon_margin = 2131101171;
	public static int mtrl_card_checked_icon_size = 2131101172;
	public static int mtrl_card_corner_radius = 2131101173;
	public static int mtrl_card_dragged_z = 2131101174;
	public static int mtrl_card_elevation = 2131101175;
	public static int mtrl_card_spacing = 2131101176;
	public static int mtrl_chip_pressed_translation_z = 2131101177;
	public static int mtrl_chip_text_size = 2131101178;
	/**
	 * The exposed_dropdown_menu popup codes are elevation, vertical_offset and vertical_padding,
	 * at 2131101179 to 2131101181.
	 */
	public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131101179;
	public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131101180;
	public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131101181;
	/**
	 * mtrl_extended_fab spans 16 codes, 2131101182 to 2131101197. The end_padding and
	 * start_padding names each have an _icon variant directly after them.
	 */
	public static int mtrl_extended_fab_bottom_padding = 2131101182;
	public static int mtrl_extended_fab_disabled_elevation = 2131101183;
	public static int mtrl_extended_fab_disabled_translation_z = 2131101184;
	public static int mtrl_extended_fab_elevation = 2131101185;
	public static int mtrl_extended_fab_end_padding = 2131101186;
	public static int mtrl_extended_fab_end_padding_icon = 2131101187;
	public static int mtrl_extended_fab_icon_size = 2131101188;
	public static int mtrl_extended_fab_icon_text_spacing = 2131101189;
	public static int mtrl_extended_fab_min_height = 2131101190;
	public static int mtrl_extended_fab_min_width = 2131101191;
	public static int mtrl_extended_fab_start_padding = 2131101192;
	public static int mtrl_extended_fab_start_padding_icon = 2131101193;
	public static int mtrl_extended_fab_top_padding = 2131101194;
	public static int mtrl_extended_fab_translation_z_base = 2131101195;
	public static int mtrl_extended_fab_translation_z_hovered_focused = 2131101196;
	public static int mtrl_extended_fab_translation_z_pressed = 2131101197;
	/**
	 * mtrl_fab has four codes, 2131101198 to 2131101201, with a single hovered_focused name, like
	 * the design_ set.
	 */
	public static int mtrl_fab_elevation = 2131101198;
	public static int mtrl_fab_min_touch_target = 2131101199;
	public static int mtrl_fab_translation_z_hovered_focused = 2131101200;
	public static int mtrl_fab_translation_z_pressed = 2131101201;
	/**
	 * The focus_ring inner inset, inner width and outer width are 2131101202 to 2131101204.
	 */
	public static int mtrl_focus_ring_inner_stroke_inset = 2131101202;
	public static int mtrl_focus_ring_inner_stroke_width = 2131101203;
	public static int mtrl_focus_ring_outer_stroke_width = 2131101204;
	/**
	 * The high ripple codes, 2131101205 to 2131101208, and the low ripple codes, 2131101209 to
	 * 2131101212, follow the same state order. A high code plus 4 gives the matching low one.
	 */
	public static int mtrl_high_ripple_default_alpha = 2131101205;
	public static int mtrl_high_ripple_focused_alpha = 2131101206;
	public static int mtrl_high_ripple_hovered_alpha = 2131101207;
	public static int mtrl_high_ripple_pressed_alpha = 2131101208;
	public static int mtrl_low_ripple_default_alpha = 2131101209;
	public static int mtrl_low_ripple_focused_alpha = 2131101210;
	public static int mtrl_low_ripple_hovered_alpha = 2131101211;
	public static int mtrl_low_ripple_pressed_alpha = 2131101212;
	/**
	 * mtrl_min_touch_target_size (2131101213) is separate from mtrl_fab_min_touch_target
	 * (2131101199), 14 codes earlier.
	 */
	public static int mtrl_min_touch_target_size = 2131101213;
	/**
	 * mtrl_navigation spans 17 codes, 2131101214 to 2131101230: bar, then general, item, and rail
	 * names.
	 */
	public static int mtrl_navigation_bar_item_default_icon_size = 2131101214;
	public static int mtrl_navigation_bar_item_default_margin = 2131101215;
	public static int mtrl_navigation_elevation = 2131101216;
	public static int mtrl_navigation_item_horizontal_padding = 2131101217;
	public static int mtrl_navigation_item_icon_padding = 2131101218;
	public static int mtrl_navigation_item_icon_size = 2131101219;
	public static int mtrl_navigation_item_shape_horizontal_margin = 2131101220;
	public static int mtrl_navigation_item_shape_vertical_margin = 2131101221;
	public static int mtrl_navigation_rail_active_text_size = 2131101222;
	public static int mtrl_navigation_rail_compact_width = 2131101223;
	public static int mtrl_navigation_rail_default_width = 2131101224;
	public static int mtrl_navigation_rail_elevation = 2131101225;
	public static int mtrl_navigation_rail_icon_margin = 2131101226;
	public static int mtrl_navigation_rail_icon_size = 2131101227;
	public static int mtrl_navigation_rail_margin = 2131101228;
	public static int mtrl_navigation_rail_text_bottom_margin = 2131101229;
	public static int mtrl_navigation_rail_text_size = 2131101230;
	/**
	 * mtrl_progress holds 14 codes, 2131101231 to 2131101244. The circular inset, size and track
	 * thickness names each come in several size variants, which are ordered by spelling.
	 */
	public static int mtrl_progress_circular_inset = 2131101231;
	public static int mtrl_progress_circular_inset_extra_small = 2131101232;
	public static int mtrl_progress_circular_inset_medium = 2131101233;
	public static int mtrl_progress_circular_inset_small = 2131101234;
	public static int mtrl_progress_circular_radius = 2131101235;
	public static int mtrl_progress_circular_size = 2131101236;
	public static int mtrl_progress_circular_size_extra_small = 2131101237;
	public static int mtrl_progress_circular_size_medium = 2131101238;
	public static int mtrl_progress_circular_size_small = 2131101239;
	public static int mtrl_progress_circular_track_thickness_extra_small = 2131101240;
	public static int mtrl_progress_circular_track_thickness_medium = 2131101241;
	public static int mtrl_progress_circular_track_thickness_small = 2131101242;
	public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131101243;
	public static int mtrl_progress_track_thickness = 2131101244;
	/**
	 * The three shape corner codes are large, medium and small component, at 2131101245 to
	 * 2131101247.
	 */
	public static int mtrl_shape_corner_size_large_component = 2131101245;
	public static int mtrl_shape_corner_size_medium_component = 2131101246;
	public static int mtrl_shape_corner_size_small_component = 2131101247;
	/**
	 * mtrl_slider takes eleven codes, 2131101248 to 2131101258, from halo_radius to widget_height.
	 */
	public static int mtrl_slider_halo_radius = 2131101248;
	public static int mtrl_slider_label_padding = 2131101249;
	public static int mtrl_slider_label_radius = 2131101250;
	public static int mtrl_slider_label_square_side = 2131101251;
	public static int mtrl_slider_thumb_elevation = 2131101252;
	public static int mtrl_slider_thumb_radius = 2131101253;
	public static int mtrl_slider_tick_min_spacing = 2131101254;
	public static int mtrl_slider_tick_radius = 2131101255;
	public static int mtrl_slider_track_height = 2131101256;
	public static int mtrl_slider_track_side_padding = 2131101257;
	public static int mtrl_slider_widget_height = 2131101258;
	/**
	 * mtrl_snackbar has six codes, 2131101259 to 2131101264. Two of them carry "alpha" in their
	 * names and one carries "radius".
	 */
	public static int mtrl_snackbar_action_text_color_alpha = 2131101259;
	public static int mtrl_snackbar_background_corner_radius = 2131101260;
	public static int mtrl_snackbar_background_overlay_color_alpha = 2131101261;
	public static int mtrl_snackbar_margin = 2131101262;
	public static int mtrl_snackbar_message_margin_horizontal = 2131101263;
	public static int mtrl_snackbar_padding_horizontal = 2131101264;
	/**
	 * mtrl_switch has six codes, 2131101265 to 2131101270. thumb_elevation, thumb_icon_size and
	 * thumb_size come before the track height and width.
	 */
	public static int mtrl_switch_text_padding = 2131101265;
	public static int mtrl_switch_thumb_elevation = 2131101266;
	public static int mtrl_switch_thumb_icon_size = 2131101267;
	public static int mtrl_switch_thumb_size = 2131101268;
	public static int mtrl_switch_track_height = 2131101269;
	public static int mtrl_switch_track_width = 2131101270;
	/**
	 * mtrl_textinput spans nine codes, 2131101271 to 2131101279. Default and focused stroke widths
	 * are the adjacent codes 2131101274 and 2131101275.
	 */
	public static int mtrl_textinput_box_corner_radius_medium = 2131101271;
	public static int mtrl_textinput_box_corner_radius_small = 2131101272;
	public static int mtrl_textinput_box_label_cutout_padding = 2131101273;
	public static int mtrl_textinput_box_stroke_width_default = 2131101274;
	public static int mtrl_textinput_box_stroke_width_focused = 2131101275;
	public static int mtrl_textinput_counter_margin_start = 2131101276;
	public static int mtrl_textinput_end_icon_margin_start = 2131101277;
	public static int mtrl_textinput_outline_box_expanded_padding = 2131101278;
	public static int mtrl_textinput_start_icon_margin_end = 2131101279;
	/**
	 * mtrl_toolbar_default_height has the single code 2131101280.
	 */
	public static int mtrl_toolbar_default_height = 2131101280;
	/**
	 * The camel-case tooltip suffixes arrowSize, cornerSize, minHeight, minWidth and padding take
	 * 2131101281 to 2131101285. Here lowercase first letters keep them in plain alphabetical
	 * order.
	 */
	public static int mtrl_tooltip_arrowSize = 2131101281;
	public static int mtrl_tooltip_cornerSize = 2131101282;
	public static int mtrl_tooltip_minHeight = 2131101283;
	public static int mtrl_tooltip_minWidth = 2131101284;
	public static int mtrl_tooltip_padding = 2131101285;
	/**
	 * 2131101286 is the highest code, still 16382361 below Integer.MAX_VALUE, so adding any offset
	 * up to the 942-code run length cannot overflow an int.
	 */
	public static int mtrl_transition_shared_axis_slide_distance = 2131101286;
}
