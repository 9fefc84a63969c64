// Plain drawings for the statistics pages (sleep, sport, heart rate, temperature, counters): the page's
// address names the user and the language (?evvitixId=..&lan=zh_CN&pro=true); the user's records come
// from the app's server (server.js) through the routes the app reads them from.
var page = (function () {
    var query = {};
    location.search.replace(/^\?/, '').split('&').forEach(function (pair) {
        var kv = pair.split('=');
        if (kv[0]) query[kv[0]] = decodeURIComponent(kv[1] || '');
    });
    var locale = (query.lan || 'en_US').split('_').slice(0, 2).join('-');
    var today = new Date();

    // A canvas as wide as the page, rows tall, drawn at the screen's pixel density.
    function canvas(id, rows, rowHeight) {
        var c = document.getElementById(id), ratio = window.devicePixelRatio || 1;
        var width = document.body.clientWidth || window.innerWidth, height = rows * rowHeight;
        c.width = width * ratio;
        c.height = height * ratio;
        c.style.height = height + 'px';
        var g = c.getContext('2d');
        g.scale(ratio, ratio);
        g.font = '14px sans-serif';
        g.textAlign = 'center';
        g.textBaseline = 'middle';
        return {g: g, width: width, height: height};
    }

    function weekday(date) {
        return date.toLocaleDateString(locale, {weekday: 'short'});
    }

    function day(date) {
        return date.getFullYear() + '-' + ('0' + (date.getMonth() + 1)).slice(-2) + '-' + ('0' + date.getDate()).slice(-2);
    }

    // A request of the app's: a POST of JSON naming the user; done gets the answer, or null if it failed.
    function post(base, path, body, done) {
        var xhr = new XMLHttpRequest();
        body.evvitixId = Number(query.evvitixId);
        xhr.open('POST', base + path);
        xhr.onload = function () {
            var answer = null;
            try {
                answer = JSON.parse(xhr.responseText);
            } catch (e) {
            }
            done(answer && answer.rspInfo && answer.rspInfo.resultCode === 0 ? answer : null);
        };
        xhr.onerror = function () {
            done(null);
        };
        xhr.send(JSON.stringify(body));
    }

    function sum(list) {
        return list.reduce(function (s, v) {
            return s + v;
        }, 0);
    }

    var days = [], weekDays = [];
    for (var d = 1; d <= today.getDate(); d++) days.push(new Date(today.getFullYear(), today.getMonth(), d));
    for (d = 6; d >= 0; d--) weekDays.push(new Date(today.getFullYear(), today.getMonth(), today.getDate() - d));

    return {
        query: query,
        today: today,
        day: day,
        post: post,
        sum: sum,
        // This month as yyyy-MM, the month a shared report names.
        month: day(today).slice(0, 7),
        monthTitle: today.toLocaleDateString(locale, {year: 'numeric', month: 'long'}),
        // The days of this month up to today, and the last seven days.
        monthDays: days,
        weekDays: weekDays,

        // read(date, done) for each date; then all(values), in the dates' order.
        each: function (dates, read, all) {
            var values = [], left = dates.length;
            dates.forEach(function (date, i) {
                read(date, function (value) {
                    values[i] = value;
                    if (--left === 0) all(values);
                });
            });
        },
        // A night's report (TodaySleepMsgBean) as the sleep page reads it, null if none.
        night: function (date, done) {
            post(SERVER.api, 'api/user/getTodayCntSleep', {recDate: day(date)}, function (a) {
                done(a && a.data);
            });
        },
        // A day's steps (StatCntStepBean's cntStep) as the app reads today's, 0 if none.
        steps: function (date, done) {
            post(SERVER.backend, 'api/user/getTodayCntStep', {recDate: date.getTime()}, function (a) {
                done(a && a.record ? a.record.cntStep : 0);
            });
        },
        // The last seven days' averages of a history page's (days newest first: {recDay, list: [{key}]}),
        // to digits (1, 10 ...), null for a day without.
        weekAverages: function (answer, list, key, digits) {
            var byDay = {};
            (answer && answer.data ? answer.data.dataList : []).forEach(function (d) {
                var values = d[list].map(function (row) {
                    return Number(row[key]);
                });
                byDay[day(new Date(d.recDay))] = Math.round(sum(values) / values.length * digits) / digits;
            });
            return weekDays.map(function (d) {
                return byDay[day(d)] === undefined ? null : byDay[day(d)];
            });
        },
        // Hours asleep of a night, null if none.
        hours: function (night) {
            return night ? Math.round((night.deepsleepTime + night.lightsleepTime) / 6) / 10 : null;
        },

        // This month's calendar, weeks from Sunday, today ringed in colour, each day's text under its number.
        calendar: function (id, colour, texts) {
            var first = new Date(today.getFullYear(), today.getMonth(), 1);
            var count = new Date(today.getFullYear(), today.getMonth() + 1, 0).getDate();
            var rows = Math.ceil((first.getDay() + count) / 7) + 1, c = canvas(id, rows, 52), w = c.width / 7;
            c.g.fillStyle = '#999999';
            for (var d = 0; d < 7; d++) c.g.fillText(weekday(new Date(2023, 0, 1 + d)), w * (d + 0.5), 26);
            for (var day = 1; day <= count; day++) {
                var cell = first.getDay() + day - 1, x = w * (cell % 7 + 0.5), y = 52 * (Math.floor(cell / 7) + 1) + 18;
                if (day === today.getDate()) {
                    c.g.fillStyle = colour;
                    c.g.beginPath();
                    c.g.arc(x, y, 13, 0, 2 * Math.PI);
                    c.g.fill();
                }
                c.g.fillStyle = day === today.getDate() ? '#FFFFFF' : '#333333';
                c.g.fillText(String(day), x, y);
                if (texts[day] !== undefined) {
                    c.g.fillStyle = colour;
                    c.g.fillText(String(texts[day]), x, y + 22);
                }
            }
        },

        // The last seven days along the bottom, values (null: none) up the side from low, each point labelled.
        week: function (id, colour, values, unit, low) {
            var c = canvas(id, 7, 36), left = 44, w = (c.width - left) / 7, bottom = c.height - 24, top = 24;
            low = low || 0;
            var high = low;
            values.forEach(function (v) {
                if (v !== null && v > high) high = v;
            });
            var step = Math.pow(10, Math.floor(Math.log10(Math.max(high - low, 1) / 4)));
            step = Math.ceil((high - low) / 4 / step) * step || 1;
            var y = function (v) {
                return bottom - (bottom - top) * (v - low) / (step * 4);
            };
            c.g.strokeStyle = '#E5E5E5';
            c.g.fillStyle = '#999999';
            for (var i = 0; i <= 4; i++) {
                var v = Math.round((low + step * i) * 10) / 10;
                c.g.fillText(v + unit, left / 2, y(v));
                c.g.beginPath();
                c.g.moveTo(left, y(v));
                c.g.lineTo(c.width, y(v));
                c.g.stroke();
            }
            c.g.strokeStyle = colour;
            c.g.lineWidth = 2;
            c.g.beginPath();
            var drawn = false;
            for (var d = 0; d < 7; d++) {
                c.g.fillStyle = d === 6 ? colour : '#999999';
                c.g.fillText(weekday(weekDays[d]), left + w * (d + 0.5), bottom + 12);
                if (values[d] === null) continue;
                if (drawn) c.g.lineTo(left + w * (d + 0.5), y(values[d]));
                else c.g.moveTo(left + w * (d + 0.5), y(values[d]));
                drawn = true;
            }
            c.g.stroke();
            c.g.fillStyle = colour;
            for (d = 0; d < 7; d++) {
                if (values[d] === null) continue;
                c.g.beginPath();
                c.g.arc(left + w * (d + 0.5), y(values[d]), 4, 0, 2 * Math.PI);
                c.g.fill();
                c.g.fillText(String(values[d]), left + w * (d + 0.5), y(values[d]) - 12);
            }
        }
    };
})();
