/*
 * Builds and shows the game's dialogs: a statistics list, a paged tutorial ending in level
 * selection, a dialog whose button stores difficulty 0, a dialog with rate_now and maybe_later
 * buttons, a leaderboard menu and a dialog for any given layout. Each dialog class inflates its
 * layout in onCreate, swaps in dark button and tint drawables when Config.darkTheme is set, binds
 * its buttons to listener objects that receive the dialog itself, and ends by painting a shared
 * background through applyBackground. That background comes from Difficulty.backgroundIndex, as a
 * slice of a bundled image sheet or a saved photo. showStatistics and showDialog give a dialog a
 * transparent window and a dismiss listener that calls GameViewSetup.setImmersiveMode, and they
 * show it only while the activity is not finishing.
 */
package app.dialogs;

import util.ResourceStrings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantafen.freecell.solitaire.MainActivity;
import com.lantafen.freecell.solitaire.R;
import com.lantafen.freecell.solitaire.utils.RoundedImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import config.Config;
import state.Difficulty;
import progress.Progress;
import util.ContextHelper;
import formatting.TimeFormatter;

public final class DialogHelper {
  /**
   * Collects the statistics as label/value string pairs in display order and hands the list to a
   * new StatisticsDialog. Every value is read from Progress and Difficulty at the moment of the
   * call, so the dialog shows a snapshot; it is refreshed only by calling this method again.
   */
  public static void showStatistics(MainActivity activity) {
    var items = new ArrayList<Pair<String, String>>();

    // The asterisk suffixes on this label and on two labels below pair each figure with one of the
    // three footnote rows appended at the end of the list.
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_level) + "*", String.valueOf(Progress.getLevel())));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_total_score), String.valueOf(Difficulty.totalScore())));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_score_to_next_level), String.valueOf(Progress.getScoreToNextLevel())));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_current_win_streak), String.valueOf(Difficulty.currentStreak())));
    // The multiplier is one plus a tenth per streak win, in float arithmetic: a streak of 5 gives
    // 5 / 10.0 + 1.0 = 1.5, shown as "1.5x"; a streak of 0 shows "1.0x".
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_streak_score_multiplier) + "**", Difficulty.currentStreak() / 10.0f + 1.0f + "x"));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_longest_win_streak), String.valueOf(Difficulty.bestStreak)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_games_played) + "***", String.valueOf(Difficulty.gamesPlayed)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_unique_games_played), String.valueOf(Difficulty.uniquePlayed.size())));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_games_won), String.valueOf(Difficulty.gamesWon)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_unique_games_won), String.valueOf(Difficulty.uniqueWins.size())));
    // The ratio is truncated to a whole percent, not rounded: 7 wins in 9 games gives 7 / 9 * 100
    // = 77.7, shown as 77%. With no games played the guard shows 0% instead of dividing by zero.
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_win_ratio), (Difficulty.gamesPlayed == 0 ? 0 : (int) ((float) Difficulty.gamesWon / Difficulty.gamesPlayed * 100)) + "%"));
    // Same truncation over the sizes of the unique-game sets: 3 unique wins out of 4 unique games
    // gives 75%, and an empty played set shows 0%.
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_unique_win_ratio), (Difficulty.uniquePlayed.size() == 0 ? 0 : (int) ((float) Difficulty.uniqueWins.size() / Difficulty.uniquePlayed.size() * 100)) + "%"));
    // Only the two time figures go through TimeFormatter; every other value is printed as its
    // plain string form.
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_best_win_time), TimeFormatter.format(Difficulty.bestTime)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_average_win_time), TimeFormatter.format(Difficulty.averageTime)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_highest_win_score), String.valueOf(Difficulty.bestScore)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_average_win_score), String.valueOf(Difficulty.averageScore)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_fewest_win_moves), String.valueOf(Difficulty.leastMoves)));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_average_win_moves), String.valueOf(Difficulty.averageMoves)));
    // An empty pair renders as a blank row that separates the figures from the footnotes.
    items.add(Pair.create("", ""));
    // Each footnote row carries the explanation as its label and the matching marker in the value
    // column, mirroring the suffixes added above.
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_about_level), "*"));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_about_score_multiplier), "**"));
    items.add(Pair.create(ResourceStrings.getString(R.string.txt_about_games_played), "***"));

    var dialog = new StatisticsDialog(activity, items);
    // getWindow can return null, hence the check. A transparent window background removes the
    // default dialog frame, so only the layout's own drawing shows.
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // On dismissal this listener calls GameViewSetup.setImmersiveMode with the same activity.
    dialog.setOnDismissListener(new MainActivityDismissListener(activity));

    // Nothing is shown while the activity is finishing; the dialog object is then simply dropped.
    if (!activity.isFinishing()) {
      dialog.show();
    }
  }

  /**
   * Produces a bitmap for Difficulty.backgroundIndex and sets it on the given view. Every dialog's
   * onCreate calls this last, after its views are found, so the sheet or photo is decoded again
   * for each dialog created.
   */
  public static void applyBackground(RoundedImageView background) {
    Bitmap bitmap;

    // Background 12 is the user's own photo; the others are 576x1024 slices of the background sheets.
    if (Difficulty.backgroundIndex == 12) {
      bitmap = null;
      // The photo is read from a fixed file name inside Difficulty.imagePath; try-with-resources
      // closes the stream whether decoding succeeds or not.
      File file = new File(Difficulty.imagePath, "solitaire_bg_photo.jpg");
      try (FileInputStream stream = new FileInputStream(file)) {
        // decodeStream returns null for data it cannot decode, which also leaves bitmap null and
        // skips the update at the end.
        bitmap = BitmapFactory.decodeStream(stream);
      } catch (IOException ignored) {
        // No saved photo: the current background stays.
      }
    } else {
      // A fresh 576x1024 ARGB_8888 bitmap is the drawing target; each case below copies one src
      // rectangle of a sheet onto the whole of it, dst always spanning 0,0 to 576,1024.
      bitmap = Bitmap.createBitmap(576, 1024, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);

      Paint paint = new Paint();
      paint.setAntiAlias(true);

      Bitmap image;
      Rect src;
      Rect dst;

      // Cases come in groups of three per sheet, so the sheet is index / 3 and the slice's left
      // edge is (index % 3) * 576: index 7 reads bgs_3 from x 576 to 1152, and index 11 reads
      // bgs_4 from x 1152 to 1728.
      switch (Difficulty.backgroundIndex) {
        case 0:
          // The sheet is decoded from resources on every call; no decoded image is kept between
          // calls.
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_1);
          src = new Rect(0, 0, 576, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 1:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_1);
          src = new Rect(576, 0, 1152, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 2:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_1);
          src = new Rect(1152, 0, 1728, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 3:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_2);
          src = new Rect(0, 0, 576, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 4:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_2);
          src = new Rect(576, 0, 1152, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 5:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_2);
          src = new Rect(1152, 0, 1728, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 6:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_3);
          src = new Rect(0, 0, 576, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 7:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_3);
          src = new Rect(576, 0, 1152, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 8:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_3);
          src = new Rect(1152, 0, 1728, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 9:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_4);
          src = new Rect(0, 0, 576, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 10:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_4);
          src = new Rect(576, 0, 1152, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        case 11:
          image = BitmapFactory.decodeResource(background.getResources(), R.drawable.bgs_4);
          src = new Rect(1152, 0, 1728, 1024);
          dst = new Rect(0, 0, 576, 1024);
          canvas.drawBitmap(image, src, dst, paint);
          break;
        default:
          break;
      }
    }

    // bitmap stays null only in the photo branch, when the file is missing or unreadable or cannot
    // be decoded; the view then keeps whatever image it already had.
    if (bitmap != null) {
      background.setImageBitmap(bitmap);
    }
  }

  /**
   * Same final steps as showStatistics, for any Dialog and any Activity: transparent window, a
   * dismiss listener calling GameViewSetup.setImmersiveMode on the activity, and the finishing
   * check before showing. Setting the listener replaces any dismiss listener the dialog already
   * had.
   */
  public static void showDialog(Dialog dialog, Activity activity) {
    Window window = dialog.getWindow();

    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    dialog.setOnDismissListener(new ActivityDismissListener(activity));

    if (!activity.isFinishing()) {
      dialog.show();
    }
  }

  /**
   * Paged dialog whose page field drives showPage, which redraws the text, the image, the button
   * states and the visibility of the level selection for the current value. Its listeners receive
   * this dialog, which gives them its public page, showPage and activity; the views and styled
   * texts are kept in fields because showPage runs after onCreate has filled them.
   */
  public static final class HowToPlayDialog extends Dialog {
    public final MainActivity activity;
    /**
     * Starts at 0 as an int default, so the first creation shows the first slide; showPage treats
     * any value above 4 as the end and dismisses.
     */
    public int page;

    public ImageView tutorialImage;
    public ImageButton backButton;
    public ImageButton nextButton;
    public Button skipButton;

    public TextView tutorialText;
    /**
     * Both styled texts are built once in onCreate and reused each time showPage returns to page 0
     * or page 4.
     */
    public Spannable firstPageText;
    public Spannable levelSelectText;
    public View levelSelectView;

    public HowToPlayDialog(MainActivity activity) {
      super(activity);
      this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // requestWindowFeature has to come before setContentView, because the platform rejects
      // window features once content has been added.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_how_to_play);

      // Buttons and shadows needed only here stay local; views that showPage changes are stored in
      // fields.
      RoundedImageView background = findViewById(R.id.background);
      View shadow = findViewById(R.id.shadow);
      View shadow2 = findViewById(R.id.shadow2);
      skipButton = findViewById(R.id.close);
      Button easy = findViewById(R.id.start_easy);
      Button medium = findViewById(R.id.start_medium);
      Button hard = findViewById(R.id.start_hard);
      tutorialImage = findViewById(R.id.image);
      nextButton = findViewById(R.id.next);
      backButton = findViewById(R.id.back);
      tutorialText = findViewById(R.id.text);
      levelSelectView = findViewById(R.id.level_select);

      // Each of the three level buttons colours the first occurrence of its span string inside its
      // label, and shows plain text if the label lacks it. With the span string found at index 5
      // and 4 characters long, start is 5 and end is 9, so characters 5 to 8 get the colour, end
      // being exclusive.
      var original = activity.getString(R.string.hard_original);
      var hardSpannable = new SpannableString(original);
      var spanString = activity.getString(R.string.span_hard);
      var compareColor = ContextHelper.getColor(activity, R.color.red);
      if (original.contains(spanString)) {
        int start = original.indexOf(spanString);
        int end = start + spanString.length();
        hardSpannable.setSpan(new ForegroundColorSpan(compareColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      hard.setText(hardSpannable);

      original = activity.getString(R.string.medium_casual);
      var mediumSpannable = new SpannableString(original);
      spanString = activity.getString(R.string.span_medium);
      compareColor = ContextHelper.getColor(activity, R.color.yellow);
      if (original.contains(spanString)) {
        int start = original.indexOf(spanString);
        int end = start + spanString.length();
        mediumSpannable.setSpan(new ForegroundColorSpan(compareColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      medium.setText(mediumSpannable);

      original = activity.getString(R.string.easy_beginner);
      var easySpannable = new SpannableString(original);
      spanString = activity.getString(R.string.span_easy);
      compareColor = ContextHelper.getColor(activity, R.color.green);
      if (original.contains(spanString)) {
        int start = original.indexOf(spanString);
        int end = start + spanString.length();
        easySpannable.setSpan(new ForegroundColorSpan(compareColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      easy.setText(easySpannable);

      // The first slide and the level-selection page use StyledTextBuilder, calling colorize and
      // bold with the span strings, and for page 4 the same colours as the matching level buttons;
      // only the builder's finished span field is kept.
      StyledTextBuilder firstPageStyle = new StyledTextBuilder(activity.getString(R.string.how_to_play_1));

      firstPageStyle.colorize(activity.getString(R.string.span_homecells), ContextHelper.getColor(activity, R.color.green));
      firstPageStyle.colorize(activity.getString(R.string.span_freecells), ContextHelper.getColor(activity, R.color.red));
      firstPageStyle.bold(activity.getString(R.string.span_homecells));
      firstPageStyle.bold(activity.getString(R.string.span_freecells));
      firstPageStyle.bold(activity.getString(R.string.span_tableau));

      this.firstPageText = firstPageStyle.span;

      StyledTextBuilder levelSelectStyle = new StyledTextBuilder(activity.getString(R.string.difficulty_tutor2));

      levelSelectStyle.colorize(activity.getString(R.string.span_hard), ContextHelper.getColor(activity, R.color.red));
      levelSelectStyle.colorize(activity.getString(R.string.span_medium), ContextHelper.getColor(activity, R.color.yellow));
      levelSelectStyle.colorize(activity.getString(R.string.span_easy), ContextHelper.getColor(activity, R.color.green));
      levelSelectStyle.bold(activity.getString(R.string.span_hard));
      levelSelectStyle.bold(activity.getString(R.string.span_medium));
      levelSelectStyle.bold(activity.getString(R.string.span_easy));
      this.levelSelectText = levelSelectStyle.span;

      // showPage runs after both styled texts exist, since pages 0 and 4 read them, and before the
      // listeners are attached.
      showPage();

      // Dark theme only replaces drawables; with it off the layout's own backgrounds stay.
      if (Config.darkTheme) {
        nextButton.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        backButton.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        skipButton.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        easy.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        medium.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        hard.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        shadow.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.dialog_tint_dark));
        shadow2.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.dialog_tint_dark));
      }

      // Every listener receives the dialog itself rather than the activity.
      nextButton.setOnClickListener(new NextPageClickListener(this));
      backButton.setOnClickListener(new CounterDecrementListener(this));
      skipButton.setOnClickListener(new CounterDismissListener(this));
      easy.setOnClickListener(new OptionZeroClickListener(this));
      medium.setOnClickListener(new OptionOneClickListener(this));
      hard.setOnClickListener(new OptionTwoClickListener(this));

      applyBackground(background);
    }

    // Pages 0-3 are tutorial slides, page 4 is the level selection.
    public final void showPage() {
      // A value above 4 ends the dialog before any view is touched.
      if (page > 4) {
        dismiss();
        return;
      }

      backButton.setEnabled(page != 0);
      nextButton.setEnabled(page != 4);
      skipButton.setEnabled(page != 4);
      skipButton.setText(page == 4 ? R.string.select_level : R.string.skip_tutorial);

      // Each slide picks the dark or light variant of its image from Config.darkTheme; pages 0, 1
      // and 3 also show the image and hide the level selection, which undoes page 4 when paging
      // back.
      switch (page) {
        case 0:
          tutorialText.setText(firstPageText);
          if (Config.darkTheme) {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_1_dark));
          } else {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_1));
          }
          tutorialImage.setVisibility(View.VISIBLE);
          levelSelectView.setVisibility(View.GONE);
          break;
        case 1:
          tutorialText.setText(R.string.how_to_play_2);
          if (Config.darkTheme) {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_2_dark));
          } else {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_2));
          }
          tutorialImage.setVisibility(View.VISIBLE);
          levelSelectView.setVisibility(View.GONE);
          break;
        case 2:
          tutorialText.setText(R.string.how_to_play_3);
          if (Config.darkTheme) {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_3_dark));
          } else {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_3));
          }
          break;
        case 3:
          tutorialText.setText(R.string.how_to_play_4);
          if (Config.darkTheme) {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_4_dark));
          } else {
            tutorialImage.setImageDrawable(ContextHelper.getDrawable(getContext(), R.drawable.tutor_4));
          }
          tutorialImage.setVisibility(View.VISIBLE);
          levelSelectView.setVisibility(View.GONE);
          break;
        // The last page replaces the image with the level-selection view and uses the prepared
        // level-select text.
        case 4:
          tutorialText.setText(levelSelectText);
          tutorialImage.setVisibility(View.GONE);
          levelSelectView.setVisibility(View.VISIBLE);
          break;
      }

      if (page > 4) {
        dismiss();
      }
    }
  }

  /**
   * Two-button dialog: change_to_easy stores difficulty 0, calls activity.onDifficultyChanged and
   * then dismisses, while close plays activity.soundPlayer and dismisses. Both listeners reach the
   * activity through this dialog's public field.
   */
  public static final class StrangeSituationDialog extends Dialog {
    public final MainActivity activity;

    public StrangeSituationDialog(MainActivity activity) {
      super(activity);
      this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_strange_situation);

      RoundedImageView background = findViewById(R.id.background);
      View shadow = findViewById(R.id.shadow);
      Button changeToEasy = findViewById(R.id.change_to_easy);
      Button close = findViewById(R.id.close);

      // The same dark-theme drawable swap as the other dialogs, here for both buttons and the tint
      // view.
      if (Config.darkTheme) {
        changeToEasy.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        close.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        shadow.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.dialog_tint_dark));
      }

      changeToEasy.setOnClickListener(new ChangeToEasyClickListener(this));
      close.setOnClickListener(new CloseStrangeSituationClickListener(this));

      applyBackground(background);
    }
  }

  /**
   * Dialog with rate_now and maybe_later buttons, each bound to a listener given this dialog;
   * layout, theming and background follow the same sequence as the other dialogs.
   */
  public static final class RateDialog extends Dialog {
    public final MainActivity activity;

    public RateDialog(MainActivity activity) {
      super(activity);
      this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_rate);

      RoundedImageView background = findViewById(R.id.background);
      View shadow = findViewById(R.id.shadow);
      Button rateNow = findViewById(R.id.rate_now);
      Button maybeLater = findViewById(R.id.maybe_later);

      if (Config.darkTheme) {
        rateNow.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        maybeLater.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        shadow.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.dialog_tint_dark));
      }

      rateNow.setOnClickListener(new RateNowListener(this));
      maybeLater.setOnClickListener(new RatingDismissListener(this));

      applyBackground(background);
    }
  }

  /**
   * Dialog for whatever layout id it is constructed with. That layout must contain a button with
   * id close, which gets a listener unconditionally and would fail with a NullPointerException if
   * absent, plus a view with id shadow for dark theme and a RoundedImageView with id background.
   */
  public static final class LayoutDialog extends Dialog {
    public final MainActivity activity;
    public final int layoutId;

    public LayoutDialog(MainActivity activity, int layoutId) {
      super(activity);
      this.activity = activity;
      this.layoutId = layoutId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(layoutId);

      RoundedImageView background = findViewById(R.id.background);
      View shadow = findViewById(R.id.shadow);
      Button close = findViewById(R.id.close);

      if (Config.darkTheme) {
        close.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        shadow.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.dialog_tint_dark));
      }

      // Closing goes through SettingsDismissListener, which receives this dialog.
      close.setOnClickListener(new SettingsDismissListener(this));

      applyBackground(background);
    }
  }

  /**
   * Menu of five buttons, each bound to its own leaderboard listener, plus close. No shadow view
   * is looked up, so dark theme restyles only the close button.
   */
  public static final class LeaderboardsDialog extends Dialog {
    public final MainActivity activity;

    public LeaderboardsDialog(MainActivity activity) {
      super(activity);
      this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_gpg_leaderboards);

      RoundedImageView background = findViewById(R.id.background);
      Button close = findViewById(R.id.close);
      Button highestScore = findViewById(R.id.highest_score);
      Button highestLevel = findViewById(R.id.highest_level);
      Button longestWinningStreak = findViewById(R.id.longest_winning_streak);
      Button mostGamesFinished = findViewById(R.id.most_games_finished);
      Button bestTime = findViewById(R.id.best_time);

      if (Config.darkTheme) {
        close.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
      }

      close.setOnClickListener(new BoardDialogDismissListener(this));
      highestScore.setOnClickListener(new LeaderboardHighestScoreListener(this));
      highestLevel.setOnClickListener(new LeaderboardHighestLevelListener(this));
      longestWinningStreak.setOnClickListener(new LeaderboardLongestStreakListener(this));
      mostGamesFinished.setOnClickListener(new LeaderboardMostGamesListener(this));
      bestTime.setOnClickListener(new LeaderboardBestTimeListener(this));

      // The background is painted after all five listeners are in place, as in the other dialogs.
      applyBackground(background);
    }
  }

  /**
   * Renders each label/value pair into an item_statistics row, the label in text1 and the value in
   * text2. The superclass gets resource id 0 because getView is overridden and inflates its own
   * row.
   */
  public static final class StatisticsAdapter extends ArrayAdapter<Pair<String, String>> {
    public StatisticsAdapter(Context context, ArrayList<Pair<String, String>> items) {
      super(context, 0, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      var item = getItem(position);

      // A recycled row is reused as is; only a null convertView inflates a new one, with
      // attachToRoot false because the ListView adds the row itself.
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_statistics, parent, false);
      }

      // A null item skips filling, so a recycled row keeps the texts it already had.
      if (item != null) {
        var titleTextView = (TextView) convertView.findViewById(R.id.text1);
        titleTextView.setText(item.first);

        var resultTextView = (TextView) convertView.findViewById(R.id.text2);
        resultTextView.setText(item.second);
      }

      return convertView;
    }
  }

  /**
   * Shows the pairs built by showStatistics in a ListView. The list is held from construction;
   * onCreate binds it to a new StatisticsAdapter, sends item clicks to ItemClickScrollListener and
   * the close button to HelpDismissListener, both given this dialog.
   */
  public static final class StatisticsDialog extends Dialog {
    public final MainActivity activity;
    public final ArrayList<Pair<String, String>> items;
    /**
     * adapter and listView are set only in onCreate and stay null until then.
     */
    public StatisticsAdapter adapter;
    public ListView listView;

    public StatisticsDialog(MainActivity activity, ArrayList<Pair<String, String>> items) {
      super(activity);
      this.items = items;
      this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.dialog_statistics);

      RoundedImageView background = findViewById(R.id.background);
      View shadow = findViewById(R.id.shadow);
      Button close = findViewById(R.id.close);
      listView = findViewById(R.id.listView);

      if (Config.darkTheme) {
        close.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.button_dark));
        shadow.setBackground(ContextHelper.getDrawable(getContext(), R.drawable.dialog_tint_dark));
      }

      close.setOnClickListener(new HelpDismissListener(this));

      // The adapter is built from the list given at construction, so the rows show the values
      // gathered when showStatistics ran.
      adapter = new StatisticsAdapter(getContext(), items);
      listView.setAdapter(adapter);
      listView.setOnItemClickListener(new ItemClickScrollListener(this));

      applyBackground(background);
    }
  }
}
