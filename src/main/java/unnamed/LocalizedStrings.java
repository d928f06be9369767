/*
 * Supplies the app's user-facing text in Turkish or English, looked up by a short string key. The
 * static initializer builds one fixed key-to-text map per language. currentLanguage holds the
 * shared language code that decides which map getString reads on each call. getString falls back
 * from the chosen map to the Turkish one and then to the key itself, so a non-null key never
 * yields null. setLanguage accepts only "en" or "tr", writes the code to currentLanguage first and
 * then stores it in the app's private shared preferences, and several values are format templates
 * that callers fill after lookup.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Declared abstract and holding only static members, so callers use LocalizedStrings.getString and
 * setLanguage directly and never create an instance. Both tables are filled once, when the class
 * is first initialized, and nothing in this class modifies them afterwards. Only currentLanguage
 * changes at run time.
 */
public abstract class LocalizedStrings {
   /**
    * Shared language code, read by getString on every call and written in this class only by
    * setLanguage. It starts as "tr", so lookups use the Turkish table until "en" is set. Because
    * the field is public it can be written elsewhere too, and getString treats any value except
    * exactly "en" as Turkish.
    */
   public static final MutableState currentLanguage = StateFlows.createState("tr");
   /**
    * Turkish key-to-text table, typed as Object and cast to Map inside getString. It doubles as
    * the fallback for keys missing from the English table, so it is the table that must hold every
    * key for a lookup to return text rather than the bare key.
    */
   public static final Object turkishStrings;
   /**
    * English key-to-text table, consulted only when currentLanguage is exactly "en". It carries
    * the same 112 keys as the Turkish table in the same order, so at present no English lookup has
    * to fall back to Turkish text.
    */
   public static final Object englishStrings;

   static {
      // The size 112 matches the number of entries written below exactly: the first lands in slot
      // 0 and the last in slot 111, with no further increment. Adding a string means raising this
      // size as well, or the extra store throws ArrayIndexOutOfBoundsException. Removing one
      // without shrinking the array leaves a null slot that is still handed to mapOf.
      StringEntry[] turkishEntries = new StringEntry[112];
      // Each entry pairs a lookup key with its display text. The key is what getString receives,
      // and it is also what the user sees if no table has that key.
      StringEntry entry = new StringEntry("app_title", "Lumora Adware Cleaner");
      // index is the write position shared by every step of this block. Each store is followed by
      // ++index so that the next entry takes the next free slot.
      int index = 0;
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login_subtitle", "Adware tespiti ve kontrollü temizlik için Lumora hesabınızla giriş yapın.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("username", "Kullanıcı adı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("password", "Şifre");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("remember_me", "Giriş bilgilerimi hatırla");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("show_password", "Şifreyi göster");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login", "Giriş yap");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("connecting", "Bağlanıyor…");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("logging_in", "Giriş yapılıyor…");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login_failed", "Giriş başarısız.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login_success", "Giriş başarılı. Liste güncellemeye hazır.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("api_unreachable", "API bağlantısı kurulamadı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("logged_out", "Oturum kapatıldı.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_running", "Sorgu çalışıyor…");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_done", "Sorgu tamamlandı.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_from_cache", "Sonuç önbellekten geldi.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_failed", "Sorgu tamamlanamadı.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_error", "Sorgu hatası");
      turkishEntries[index] = entry;
      ++index;
      // The text begins in lower case and has no number or placeholder, so on its own it reads as
      // the tail of a sentence rather than a complete message.
      entry = new StringEntry("list_loaded", "kayıt yüklendi.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_failed", "Liste yüklenemedi.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_error", "Liste hatası");
      turkishEntries[index] = entry;
      ++index;
      // The 15 here is plain text, not a placeholder, and the length rule it describes is not
      // checked anywhere in this class.
      entry = new StringEntry("enter_imei", "15 haneli IMEI girin.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("enter_phone", "Telefon numarası girin.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("language", "Dil");
      turkishEntries[index] = entry;
      ++index;
      // This key, and tab_imei_list and definition_revision further down, hold English text in the
      // Turkish table too. These labels therefore read the same whichever language is selected.
      entry = new StringEntry("tab_virus", "Virus Remover");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("tab_imei_list", "IMEI Lists");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("tab_imei_query", "IMEI Sorgulama");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("account", "Hesap");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_days", "Kalan gün");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_expired", "Lisans süresi dolmuş");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_unknown", "Lisans süresi bilinmiyor");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_unlimited", "Süresiz");
      turkishEntries[index] = entry;
      ++index;
      // Holds only the unit word with no number or placeholder, so any text that shows a day count
      // has to supply the number itself.
      entry = new StringEntry("days_suffix", "gün");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("definition_revision", "Definition revision");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("adware_records", "Adware kaydı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("root_available", "kullanılabilir");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("root_unavailable", "yok veya reddedildi");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("root_untested", "henüz denenmedi");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("unsigned_warning", "Debug uyarısı: imzasız public liste kullanılıyor; release build bunu kabul etmez.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("refresh_definitions", "Listeyi güncelle");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_device", "Cihazı tara");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("logout", "Çıkış");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("no_scan_yet", "Henüz tarama yapılmadı.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("clean_result", "Temiz bulgu: adware eşleşmesi görünmüyor.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("risk", "Risk");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("score", "skor");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("action", "işlem");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_match", "Liste eşleşmesi");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("evidence", "Kanıt");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("none", "yok");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("popup_evidence", "Popup kanıtı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("whitelist_add", "Beyaz listeye al");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("whitelist_remove", "Beyaz listeden çıkar");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("clean", "Temizle");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("removal_title", "Temizlik onayı");
      turkishEntries[index] = entry;
      ++index;
      // Begins mid-sentence and contains no placeholder, so getString returns only the trailing
      // part of the confirmation text. The name of whatever is being cleaned is not part of this
      // value.
      entry = new StringEntry("removal_body", "için temizlik uygulanacak. Sistem uygulamaları fail-closed korunur; bu işlem yalnızca kullanıcı uygulamasıdır. Devam edilsin mi?");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("removal_confirm", "Evet, temizle");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("cancel", "Vazgeç");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scanning", "Taranıyor…");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_list_first", "Önce liste güncellemesi tamamlanmalı.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_history_analysis", "Geçmiş popup davranışı analiz ediliyor…");
      turkishEntries[index] = entry;
      ++index;
      // Format template with three %d slots, filled in order with the current round, the total
      // number of rounds and the seconds. The English entry keeps the same order, so one set of
      // arguments works in either language. For example, formatting with 2, 3 and 20 gives "Tur
      // 2/3 — canlı izleme: 20 sn — ekrana dokunmayın".
      entry = new StringEntry("scan_round_live", "Tur %d/%d — canlı izleme: %d sn — ekrana dokunmayın");
      turkishEntries[index] = entry;
      ++index;
      // %s takes one string argument. getString returns the template unformatted, so unless the
      // caller formats it the literal %s is shown on screen.
      entry = new StringEntry("scan_round_removing", "Tur içi temizlik: %s kaldırılıyor…");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_done_clean", "Tarama tamamlandı (%d tur). Adware bulgusu yok.");
      turkishEntries[index] = entry;
      ++index;
      // These completion messages all take the round count as their first %d. This one and the
      // next add a second %d, the number of packages removed in-round or of findings to review.
      // For example, 3 and 2 in the next entry give "Tarama tamamlandı (3 tur). 2 bulgu
      // incelenmeli.".
      entry = new StringEntry("scan_done_inround", "Tarama tamamlandı (%d tur). %d paket tur içinde kaldırıldı; bulgu kalmadı.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_done_review", "Tarama tamamlandı (%d tur). %d bulgu incelenmeli.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_failed", "Tarama başarısız");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_service_channel", "Tarama durumu");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_service_text", "Adware taraması arka planda devam ediyor…");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("auto_clean", "Otomatik temizle");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("usage_access_title", "Popup tespiti için kullanım erişimi gerekli");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("usage_access_body", "Rootsuz cihazlarda popup adware ancak kullanım erişimiyle yakalanabilir. İzni açıp geri dönün.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("usage_access_grant", "İzin ayarlarını aç");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_section_title", "Popup yetkisi olan kullanıcı uygulamaları");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_section_body", "Bu uygulamalar diğer uygulamaların üzerinde çizim yapabilir. Liste yalnızca inceleme içindir; izin tek başına adware kanıtı değildir.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("tab_overlay", "Popup Yetkileri");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_tab_title", "Popup yetkisi olan kullanıcı uygulamaları");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_tab_body", "Bu uygulamalar diğer uygulamaların üzerinde çizim yapabilir. İzin tek başına adware kanıtı değildir; yine de istediğinizi seçip kaldırabilirsiniz.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_remove_selected", "Seçilenleri kaldır");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_empty", "Popup yetkisi olan kullanıcı uygulaması bulunamadı. Önce tarama çalıştırın.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_title", "Temizlik asistanı kapalı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_body", "Adware popup'ları kaldırma onayının üstüne çıkıp temizliği engelliyor. Temizlik asistanını açarsanız sistem onayları milisaniyeler içinde otomatik onaylanır ve popup'lar geri bastırılır. Yalnızca temizlik sırasında çalışır.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_grant", "Asistanı etkinleştir");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_active", "Temizlik asistanı: etkin");
      turkishEntries[index] = entry;
      ++index;
      // Two %d slots are shown as a/b and are followed by one %s. Formatting with String.format
      // and a string in either %d slot raises IllegalFormatConversionException, so argument types
      // must follow this order in both languages.
      entry = new StringEntry("pump_waiting", "Temizlik: onay bekleniyor (%d/%d) — %s");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_label", "Temizlik asistanı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_state_on", "etkin");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_state_off", "kapalı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_granted", "izin verilmiş");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_declared", "manifestte tanımlı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("imei_list_title", "IMEI listesi");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_all", "Tümü");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_registered", "Kayıtlı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_used", "Kullanıldı");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_dropped", "Düşenler");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("search_hint", "IMEI, not veya model ara");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("refresh", "Yenile");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_empty", "Kayıt bulunamadı.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_login_required", "Liste için giriş gerekli.");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("phone_number", "Telefon numarası");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("imei_label", "IMEI (15 hane)");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query", "Sorgula");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("querying", "Sorgulanıyor…");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("recent_queries", "Son sorgular");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("cached", "önbellek");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("status", "Durum");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("model", "Model");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("source", "Kaynak");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("checked_at", "Kontrol");
      turkishEntries[index] = entry;
      ++index;
      entry = new StringEntry("imei_digits_only", "IMEI yalnızca rakamlardan oluşur.");
      turkishEntries[index] = entry;
      ++index;
      // The %d receives the current digit count. Formatting with 14 gives "IMEI tam 15 hane olmalı
      // (şu an 14).".
      entry = new StringEntry("imei_exact_15", "IMEI tam 15 hane olmalı (şu an %d).");
      turkishEntries[index] = entry;
      ++index;
      // Last Turkish entry, stored in slot 111. There is no ++index after it because the array is
      // now full.
      entry = new StringEntry("phone_exact_10", "Numara tam 10 hane olmalı, başında 0 olmadan (şu an %d).");
      turkishEntries[index] = entry;
      // mapOf receives the whole 112-slot array. If two entries shared a key, only one text could
      // survive in the map, so keys must stay unique within each table.
      turkishStrings = MapsKt.mapOf(turkishEntries);
      // The English table is built the same way into a separate array of the same size, so the
      // Turkish entries already stored are unaffected.
      StringEntry[] englishEntries = new StringEntry[112];
      entry = new StringEntry("app_title", "Lumora Adware Cleaner");
      // index is reset to 0 here because it still holds 111 from the Turkish block. Without the
      // reset, writing would start in slot 111 and the next store, into slot 112, would throw.
      index = 0;
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login_subtitle", "Sign in with your Lumora account for adware detection and controlled cleanup.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("username", "Username");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("password", "Password");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("remember_me", "Remember my credentials");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("show_password", "Show password");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login", "Sign in");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("connecting", "Connecting…");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("logging_in", "Signing in…");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login_failed", "Sign-in failed.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("login_success", "Signed in. Ready to refresh the list.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("api_unreachable", "Could not reach the API");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("logged_out", "Signed out.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_running", "Query running…");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_done", "Query completed.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_from_cache", "Result served from cache.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_failed", "Query could not be completed.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query_error", "Query error");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_loaded", "records loaded.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_failed", "List could not be loaded.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_error", "List error");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("enter_imei", "Enter a 15-digit IMEI.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("enter_phone", "Enter a phone number.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("language", "Language");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("tab_virus", "Virus Remover");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("tab_imei_list", "IMEI Lists");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("tab_imei_query", "IMEI Query");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("account", "Account");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_days", "Days left");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_expired", "License expired");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_unknown", "License term unknown");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("license_unlimited", "Unlimited");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("days_suffix", "days");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("definition_revision", "Definition revision");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("adware_records", "Adware records");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("root_available", "available");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("root_unavailable", "missing or denied");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("root_untested", "not probed yet");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("unsigned_warning", "Debug warning: using the unsigned public list; release builds reject this.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("refresh_definitions", "Refresh list");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_device", "Scan device");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("logout", "Sign out");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("no_scan_yet", "No scan yet.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("clean_result", "Clean result: no adware match found.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("risk", "Risk");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("score", "score");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("action", "action");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_match", "List match");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("evidence", "Evidence");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("none", "none");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("popup_evidence", "Popup evidence");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("whitelist_add", "Add to whitelist");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("whitelist_remove", "Remove from whitelist");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("clean", "Clean");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("removal_title", "Cleanup confirmation");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("removal_body", "will be cleaned up. System apps are protected fail-closed; this action targets a user app only. Continue?");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("removal_confirm", "Yes, clean it");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("cancel", "Cancel");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scanning", "Scanning…");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_list_first", "Finish the list update first.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_history_analysis", "Analyzing past popup behavior…");
      englishEntries[index] = entry;
      ++index;
      // Same three %d slots in the same order as the Turkish entry, so a caller formats either
      // language with one argument list; here the seconds value is followed directly by "s left".
      entry = new StringEntry("scan_round_live", "Round %d/%d — live monitoring: %ds left — do not touch the screen");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_round_removing", "In-round cleanup: removing %s…");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_done_clean", "Scan finished (%d rounds). No adware findings.");
      englishEntries[index] = entry;
      ++index;
      // Same two %d slots as the Turkish entry: round count first, then the number of removed
      // packages.
      entry = new StringEntry("scan_done_inround", "Scan finished (%d rounds). %d package(s) removed in-round; nothing left.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_done_review", "Scan finished (%d rounds). %d findings need review.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_failed", "Scan failed");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_service_channel", "Scan status");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("scan_service_text", "Adware scan continues in the background…");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("auto_clean", "Auto-clean");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("usage_access_title", "Usage access needed for popup detection");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("usage_access_body", "On unrooted devices popup adware can only be observed through usage access. Grant it and return.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("usage_access_grant", "Open permission settings");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_section_title", "User apps with popup capability");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_section_body", "These apps can draw over other apps. Review-only list; the permission alone is not evidence of adware.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("tab_overlay", "Popup Permissions");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_tab_title", "User apps with popup capability");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_tab_body", "These apps can draw over other apps. The permission alone is not evidence of adware — but you may select and remove any of them.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_remove_selected", "Remove selected");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_empty", "No user apps with popup capability found. Run a scan first.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_title", "Cleaner assistant disabled");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_body", "Adware popups jump on top of the uninstall confirmation and block cleanup. Enable the cleaner assistant and system confirmations are auto-approved within milliseconds while popups are backed out. It only acts during active cleanup.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_grant", "Enable assistant");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_active", "Cleaner assistant: active");
      englishEntries[index] = entry;
      ++index;
      // Placeholder order matches the Turkish template exactly: two integers, then one string.
      entry = new StringEntry("pump_waiting", "Cleanup: awaiting confirmation (%d/%d) — %s");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_label", "Cleaner assistant");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_state_on", "active");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("assistant_state_off", "off");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_granted", "granted");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("overlay_declared", "declared in manifest");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("imei_list_title", "IMEI list");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_all", "All");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_registered", "Registered");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_used", "Used");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("route_dropped", "Dropped");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("search_hint", "Search IMEI, note or model");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("refresh", "Refresh");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_empty", "No records found.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("list_login_required", "Sign-in required for the list.");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("phone_number", "Phone number");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("imei_label", "IMEI (15 digits)");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("query", "Query");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("querying", "Querying…");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("recent_queries", "Recent queries");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("cached", "cached");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("status", "Status");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("model", "Model");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("source", "Source");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("checked_at", "Checked");
      englishEntries[index] = entry;
      ++index;
      entry = new StringEntry("imei_digits_only", "IMEI consists of digits only.");
      englishEntries[index] = entry;
      ++index;
      // Formatting with 16 gives "IMEI must be exactly 15 digits (currently 16).".
      entry = new StringEntry("imei_exact_15", "IMEI must be exactly 15 digits (currently %d).");
      englishEntries[index] = entry;
      ++index;
      // The %d is the current digit count; for 11 digits this ends "(currently 11).". The
      // ten-digit, no-leading-zero rule is only stated in this text and is not enforced here.
      entry = new StringEntry("phone_exact_10", "Number must be exactly 10 digits without leading 0 (currently %d).");
      englishEntries[index] = entry;
      // Assigned last in the static block. Any failure in this initializer, such as a wrong array
      // size, surfaces as ExceptionInInitializerError on the first use of the class, and later
      // uses get NoClassDefFoundError.
      englishStrings = MapsKt.mapOf(englishEntries);
   }

   // Looks the key up in the current language, then in Turkish, and finally returns the key itself.
   public static String getString(final String key) {
      // A null key throws here before any map is touched. An unknown key therefore comes back as
      // itself, but a null key never reaches the fallback.
      Intrinsics.checkNotNullParameter(key, "key");
      // The comparison is exact and case-sensitive: "en" selects English, while "tr", "EN" or any
      // other value selects Turkish. The state is read once per call, so a language switch affects
      // the next call, not text already returned.
      Map strings = (Map)(Intrinsics.areEqual((String)currentLanguage.getValue(), "en") ? englishStrings : turkishStrings);
      // The cast assumes every stored value is a String, and every entry above is built from a
      // String literal.
      String value = (String)strings.get(key);
      // Null here means the key is absent from the chosen table, and the Turkish table is tried
      // next. When Turkish was already selected, this repeats the same lookup and gets the same
      // null.
      if (value == null) {
         value = (String)((Map)turkishStrings).get(key);
      }
      // Example: with "en" selected, getString("cancel") returns "Cancel". getString("foo"), which
      // is in neither table, returns "foo" itself, so an unknown key is shown verbatim instead of
      // failing.
      return value != null ? value : key;
   }

   /**
    * Changes the shared language and persists it, but only for the two codes that have tables. Any
    * other code is ignored silently, leaving both the state and the stored value as they were.
    */
   public static void setLanguage(final Context context, final String language) {
      // context is needed only to reach the shared-preferences store used below.
      Intrinsics.checkNotNullParameter(context, "context");
      // The comparison is exact, so "EN" or "en-US" are ignored. Accepting another code here would
      // also need a matching table in getString, which maps everything except "en" to Turkish.
      if (language.equals("en") || language.equals("tr")) {
         // The state is updated before the preference write, so getString switches at once even
         // though the disk write finishes later. Composable code that read this state during
         // composition is recomposed after the change.
         currentLanguage.setValue(language);
         // The file name "taltavel_locale" and the key "language" are what a reader of the saved
         // choice must use. apply() commits to memory at once and
         // writes to disk in the background, and it reports no failure to the caller.
         context.getSharedPreferences("taltavel_locale", Context.MODE_PRIVATE).edit().putString("language", language).apply();
      }
   }
}
