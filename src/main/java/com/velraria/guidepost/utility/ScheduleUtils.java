/*
 * Loads the signed-in guide's schedules for the next 90 days through an Apollo GraphQL query,
 * keeps only those assigned to that guide, attaches the matching tour to each, and caches
 * schedules as JSON in the app's storage manager. fetchSchedules drives the flow: its filtered
 * result feeds fetchTours, which runs one fetchTourTask query per distinct booking type id and
 * gathers every response into one list before calling back on the main thread. Each async chain is
 * added to the caller's CompositeDisposable, so disposing it stops pending deliveries. The cache
 * helpers share one storage key, and fetchSchedules falls back to them when a query fails. The
 * rest derive titles, image URLs, Base64 images and day-filtered, sorted lists from the loaded
 * data.
 */
package com.velraria.guidepost.utility;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.velraria.guidepost.GetSchedulesQuery;
import com.velraria.guidepost.GetToursQuery;
import com.velraria.guidepost.extras.Application;
import com.velraria.guidepost.extras.RLCallback;
import com.velraria.guidepost.model.GuideSchedule;
import com.velraria.guidepost.model.LocalizedInfo;
import com.velraria.guidepost.model.Medium;
import com.velraria.guidepost.model.Tour;
import com.velraria.guidepost.model.UserSessionModel;
import com.velraria.guidepost.model.Value;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ScheduleUtils {
    public static void fetchSchedules(UserSessionModel userSessionModel,
                                      final Application mApplication,
                                      CompositeDisposable mCompositeDisposable,
                                      final RLCallback<List<GuideSchedule>> callback) {
        // Formatting now as MM/dd/yyyy and parsing it back drops the time of day, so the window
        // starts at today's midnight as DateUtils reads it and ends 90 days later.
        Date startDate = DateUtils.getDate(DateUtils.getDateString(new Date(), "MM/dd/yyyy", false), "MM/dd/yyyy");
        Date endDate = DateUtils.addDayToDate(startDate, 90);

        // Without a session or property id no request is sent, and the callback receives an
        // empty list.
        if (userSessionModel == null || userSessionModel.getPropertyId() == null) {
            callback.callbackCall(new ArrayList<>());
            return;
        }
        // The query's date fields are Integer, so the long second counts from DateUtils are cast
        // down to int.
        Integer start_date = (int) DateUtils.convertDateToSeconds(startDate);
        Integer end_date = (int) DateUtils.convertDateToSeconds(endDate);
        GetSchedulesQuery call = GetSchedulesQuery.builder().correlationId(userSessionModel.getCorrelationId()
        ).propertyId(userSessionModel.getPropertyId()).endDate(end_date)
                .startDate(start_date).token(userSessionModel.getToken()).build();
        Log.d("hbappguidepost", "here " + call.name().name());

        // The query runs on the io scheduler and results arrive on the main thread, so the
        // callback and the Toast in onError run there.
        mCompositeDisposable.add(
                Rx2Apollo.from(mApplication.getCompassApi().getApolloClient().query(call))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Response<GetSchedulesQuery.Data>>() {
                            @Override
                            public void onNext(Response<GetSchedulesQuery.Data> dataResponse) {
                                // A schedule is dropped when its deleted flag is true, when
                                // eventStatus equals "canceled" ignoring case, when it has no
                                // guides list, or when the current user's id is not among its
                                // guides; a null deleted flag counts as not deleted. The survivors
                                // go through a Gson round trip, to JSON and back as GuideSchedule,
                                // which maps the generated GraphQL objects onto the app model by
                                // field name.
                                String scheduleJson = new Gson().toJson(Collections2.filter(dataResponse.getData().schedule(), schedule -> {
                                    if (schedule.deleted() != null && schedule.deleted()) return false;
                                    if (schedule.eventStatus().compareToIgnoreCase("canceled") == 0) return false;
                                    if (schedule.guides() == null) return false;
                                    if (!schedule.guides().contains(userSessionModel.getUserId())) return false;
                                    return true;
                                }));
                                List<GuideSchedule> guideSchedules = new ArrayList<>((Arrays.asList(new Gson().fromJson(scheduleJson, GuideSchedule[].class))));
                                // Collecting into a Set removes repeated booking type ids, so each
                                // tour is queried once; schedules with ids 5, 5 and 7 lead to two
                                // queries, for 5 and 7.
                                Set<Integer> bookingTypeIds = Collections2.transform(guideSchedules, schedule -> schedule.getBookingTypeId()).stream().collect(Collectors.toSet());
                                Log.d("hbappguidepost", new Gson().toJson(bookingTypeIds));

                                // The tour lookup starts inside onNext, so the outer callback
                                // fires only after both the schedule query and all tour queries
                                // have finished.
                                fetchTours(bookingTypeIds, userSessionModel, mApplication, mCompositeDisposable, new RLCallback<List<Tour>>() {
                                    @Override
                                    public void callbackCall(List<Tour> results) {
                                        // A failed tour query hands on the cached schedules.
                                        if (results == null) {
                                            callback.callbackCall(getCachedTours(mApplication));
                                            return;
                                        }
                                        // Each schedule takes the first tour whose booking type id
                                        // matches; one with no match gets null and is filtered out
                                        // below, so the callback receives only schedules that
                                        // carry a tour.
                                        guideSchedules.forEach(schedule -> {
                                            schedule.setTour(getTour(results, schedule.getBookingTypeId()));
                                        });

                                        callback.callbackCall(new ArrayList<>(Collections2.filter(guideSchedules, schedule -> schedule.getTour() != null)));
                                    }
                                });
                            }

                            // On failure the user gets a toast and the callback the cached
                            // schedules.
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Log.d("hbappguidepost", "error");
                                Toast.makeText(mApplication, "Authentication failed 4", Toast.LENGTH_SHORT).show();
                                callback.callbackCall(getCachedTours(mApplication));
                            }

                            @Override
                            public void onComplete() {
                                Log.d("hbappguidepost", "complete");
                            }
                        }));
    }

    /**
     * Compares int values rather than the boxed Integers, so equal ids above the Integer cache
     * range still match; returns the first match, or null when none matches.
     */
    public static Tour getTour(List<Tour> tours, Integer bookingTypeId) {
        List<Tour> filteredTours = new ArrayList<>(Collections2.filter(tours, tour -> tour.getBookingTypeId().intValue() == bookingTypeId.intValue()));
        if (filteredTours.size() < 1) return null;
        return filteredTours.get(0);
    }

    /**
     * Builds one query Observable per booking type id before subscribing to any of them. An empty
     * id set still makes toList emit an empty list, so the callback receives an empty tour list
     * rather than nothing.
     */
    public static void fetchTours(Set<Integer> bookingTypeIds, UserSessionModel userSessionModel, final Application mApplication, CompositeDisposable
            mCompositeDisposable, final RLCallback<List<Tour>> callback) {
        List<Observable<Response<GetToursQuery.Data>>> observables = new ArrayList<>();
        bookingTypeIds.forEach(bookingTypeId -> {
            Observable<Response<GetToursQuery.Data>> observable = fetchTourTask(mApplication, userSessionModel, bookingTypeId);
            observables.add(observable);
        });

        // flatMap subscribes to every query at once and merges them, toList waits until all
        // complete, and the single list of responses arrives on the main thread in completion
        // order, not id order.
        mCompositeDisposable.add(Observable.fromIterable(observables)
                .flatMap(it -> it.observeOn(Schedulers.computation()))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Response<GetToursQuery.Data>>>() {
                    @Override
                    public void onNext(List<Response<GetToursQuery.Data>> responses) {
                        // Each response's Tour list goes through a Gson round trip into app Tour
                        // objects, and the per-response lists are flattened into one list.
                        List<Tour> tours = new ArrayList<>(Collections2.transform(responses, response -> {
                            String tourJson = new Gson().toJson(response.data().Tour());
                            List<Tour> listOfTours = new ArrayList<>((Arrays.asList(new Gson().fromJson(tourJson, Tour[].class))));
                            return listOfTours;
                        })).stream().flatMap(Collection::stream).collect(Collectors.toList());
                        callback.callbackCall(tours);
                    }

                    // If any tour query fails, the callback gets null.
                    @Override
                    public void onError(Throwable e) {
                        callback.callbackCall(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Builds the tour query for one booking type id, passed as a string, with the session's
     * property id and token.
     */
    public static Observable<Response<GetToursQuery.Data>> fetchTourTask(final Application mApplication, final UserSessionModel userSessionModel, Integer bookingTypeId) {
        GetToursQuery query = GetToursQuery.builder().propertyId(userSessionModel.getPropertyId()).bookingTypeId(bookingTypeId.toString()).token(userSessionModel.getToken()).build();
        return Rx2Apollo.from(mApplication.getCompassApi().getApolloClient().query(query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the first localized info whose locale is "en" ignoring case, then the first value in
     * it with id "title"; a missing locale or value gives an empty string, and a null tour gives
     * null.
     */
    public static String getTourTitle(Tour tour) {
        if (tour == null) return null;
        List<LocalizedInfo> localizedInfo = Lists.newArrayList(Collections2.filter(tour.getLocalizedInfo(), localizedInfo_ -> {
            return localizedInfo_.getLocale().compareToIgnoreCase("en") == 0;
        }));
        if (localizedInfo == null || localizedInfo.size() < 1) return "";
        List<Value> val = Lists.newArrayList(Collections2.filter(localizedInfo.get(0).getValues(), value -> value.getId().compareToIgnoreCase("title") == 0));
        if (val == null || val.size() < 1) return "";
        return val.get(0).getValue();
    }

    /**
     * Uses only the first medium, behind the session manager's image prefix; a tour with a null or
     * empty media list gives null.
     */
    public static String getTourImageUrl(final Application mApplication, Tour tour) {
        if (tour.getMedia() != null && tour.getMedia().size() >= 1) {
            return mApplication.getSessionManager().getImagePrefix() + tour.getMedia().get(0).getUrl();
        }
        return null;
    }

    public static String getTourImageUrl(final Application mApplication, Medium medium) {
        if (medium == null) return null;
        return mApplication.getSessionManager().getImagePrefix() + medium.getUrl();
    }

    /**
     * Maps every medium to prefix plus URL in media order, and returns null instead of an empty
     * list when there are no media.
     */
    public static List<String> getTourImages(final Application mApplication, Tour tour) {
        if (tour.getMedia() != null && tour.getMedia().size() >= 1) {
            return new ArrayList<>(Collections2.transform(tour.getMedia(), medium -> mApplication.getSessionManager().getImagePrefix() + medium.getUrl()));
        }
        return null;
    }

    /**
     * With getTodaysOnly, keeps schedules whose start second lies from today's midnight through
     * the next midnight, both ends inclusive, so a start at exactly the next midnight is kept;
     * otherwise it keeps all of them. Either way a new list is sorted by start time ascending and
     * the input list keeps its order.
     */
    public static List<GuideSchedule> filterTours(final List<GuideSchedule> schedules, boolean getTodaysOnly) {
        Date startDate = DateUtils.getDate(DateUtils.getDateString(new Date(), "MM/dd/yyyy", false), "MM/dd/yyyy");
        Date endDate = DateUtils.addDayToDate(startDate, 1);

        long startSeconds = DateUtils.convertDateToSeconds(startDate);
        long endSeconds = DateUtils.convertDateToSeconds(endDate);

        List<GuideSchedule> filtered;
        if (!getTodaysOnly) {
            filtered = new ArrayList<>(schedules);
        } else {
            filtered = new ArrayList<>(Collections2.filter(schedules, schedule -> schedule.getStartDate() >= startSeconds && schedule.getStartDate() <= endSeconds));
        }

        filtered.sort(Comparator.comparingInt(GuideSchedule::getStartDate));
        return filtered;
    }

    public static void fetchBase64Images(final Application mApplication, final Tour tour, final ImageLoader imageLoader, CompositeDisposable
            mCompositeDisposable, final RLCallback<List<String>> callback) {
        // Answers at once with the tour's stored Base64 media when any exist, and also when the
        // tour has no media to load, in which case the callback may receive null or an empty list;
        // only otherwise are images fetched.
        if (tour.getBase64Media() != null && tour.getBase64Media().size() >= 1 || tour.getMedia() == null || tour.getMedia().size() == 0) {
            callback.callbackCall(tour.getBase64Media());
            return;
        }
        List<Observable<String>> observables = new ArrayList<>();
        // Each medium becomes one image load task for its prefixed URL, built before any of them
        // is subscribed.
        tour.getMedia().forEach(medium -> {
            Observable<String> observable = fetchImageTask(imageLoader, getTourImageUrl(mApplication, medium));
            observables.add(observable);
        });

        // Images are merged in completion order, so the list may not follow the media order. If
        // any load fails, the callback gets null, as for a tour without images.
        mCompositeDisposable.add(Observable.fromIterable(observables)
                .flatMap(it -> it.observeOn(Schedulers.computation()))
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> s) {
                        callback.callbackCall(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.callbackCall(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Wraps one image loader request in an Observable: every subscription starts a load, a loaded
     * bitmap is converted to a Base64 string and emitted followed by completion, and cancellation,
     * a failed load or an exception during conversion ends it with an error instead.
     */
    public static Observable<String> fetchImageTask(final ImageLoader imageLoader, String url) {
        return (new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> emitter) {
                imageLoader.loadImage(url, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        try {
                            String content = AppUtils.bitmapToBase64String(loadedImage);
                            emitter.onNext(content);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        super.onLoadingCancelled(imageUri, view);
                        emitter.onError(new Exception("onLoadingCancelled"));
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        emitter.onError(failReason.getCause());
                    }
                });
            };
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the list as one JSON array under "guide_schedules_key", the key getCachedTours reads.
     */
    public static void storeCachedTours(final Application mApplication, List<GuideSchedule> guideSchedules) {
        String value = new Gson().toJson(guideSchedules);
        mApplication.getStorageManager().putString("guide_schedules_key", value);
    }

    /**
     * Replaces by tour event id: every cached schedule whose id equals the new one ignoring case
     * is removed and the new schedule is appended at the end, so its position in the list can
     * change. For cached ids A, B, C and a new B, the stored order becomes A, C, B.
     */
    public static void updateCachedTours(final Application mApplication, GuideSchedule newGuideSchedule) {
        List<GuideSchedule> oldGuideSchedules = getCachedTours(mApplication);
        List<GuideSchedule> filteredGuideSchedules = new ArrayList<>(Collections2.filter(oldGuideSchedules, oldSchedule -> {
            return oldSchedule.getTourEventId().compareToIgnoreCase(newGuideSchedule.getTourEventId()) != 0;
        }));
        filteredGuideSchedules.add(newGuideSchedule);
        storeCachedTours(mApplication, filteredGuideSchedules);
    }

    /**
     * Missing or empty stored text gives a new empty list rather than null; otherwise the stored
     * JSON array is parsed back into GuideSchedule objects.
     */
    public static List<GuideSchedule> getCachedTours(final Application mApplication) {
        String guideScheduleJson = mApplication.getStorageManager().getString("guide_schedules_key");
        if (guideScheduleJson == null || guideScheduleJson.isEmpty())
            return new ArrayList<>();

        List<GuideSchedule> guideSchedules = new ArrayList<>((Arrays.asList(new Gson().fromJson(guideScheduleJson, GuideSchedule[].class))));
        return guideSchedules;
    }

    /**
     * Reads the whole cache and returns the first schedule whose tour event id matches ignoring
     * case, or null when none does.
     */
    public static GuideSchedule fethcGuideSchedule(final Application mApplication, String tourEventId) {
        List<GuideSchedule> oldGuideSchedules = getCachedTours(mApplication);

        List<GuideSchedule> response = new ArrayList<>(Collections2.filter(oldGuideSchedules, schedule -> {
            return schedule.getTourEventId().compareToIgnoreCase(tourEventId) == 0;
        }));
        if (response.size() < 1) return null;
        return response.get(0);
    }
}
